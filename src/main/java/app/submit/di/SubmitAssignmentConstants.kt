/*
 * Declares an empty class with no members or behavior.
 */
package app.submit.di

class SubmitAssignmentConstants
