/*
 * Status of an assignment: either still needing action or turned in.
 */
package app.assignments.api.model

enum class AssignmentStatus {
    NeedsAction,
    TurnedIn
}
