/*
 * Declares AssignmentApi as an empty class with no members or behavior.
 */
package app.assignments.api

class AssignmentApi
