/*
 * Names the four states a submission can be shown in.
 */
package app.submit_assignment

enum class SubmissionStatus {
    Pending,
    Resubmit,
    Reviewed,
    Overdue,
}
