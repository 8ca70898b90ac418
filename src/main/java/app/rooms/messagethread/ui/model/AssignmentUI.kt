package app.rooms.messagethread.ui.model

/**
 * Built only for ASSIGNMENT associations.
 */
data class AssignmentUI(val id: String, val title: String)
