/*
 * Holds a message field typed Nothing?, so it can only be null.
 */
package app.assignment.submission

data class AssignmentSubmissionQuestionMessage (
    val message: Nothing? = null
)
