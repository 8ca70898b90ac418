/*
 * Declares an empty class with no members, which the submit repository receives through its
 * constructor.
 */
package app.submit.factory

class AssignmentSubmissionMapper
