/*
 * Holds an assignment's id and title for showing on a message row.
 */
package app.rooms.messagethread.ui.model

data class AssignmentUI(@JvmField val id: String, val title: String)
