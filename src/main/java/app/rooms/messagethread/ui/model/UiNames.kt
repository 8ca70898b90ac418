package app.rooms.messagethread.ui.model

/** The thread screen's Kotlin files name the UI models in this casing (the files are *UI.kt). */
typealias MessageUi = MessageUI

/**
 * Aliases only; both names refer to the same class.
 */
typealias RecipientUi = RecipientUI

typealias ParticipantUi = ParticipantUI

typealias AssignmentUi = AssignmentUI
