/*
 * Holds one submission's fields as a data class with empty or false defaults, plus a getter that
 * joins its date and time into display text.
 */
package com.branelor.app.submit_assignment

import androidx.annotation.Keep

/**
 * Every parameter has a default, so the JVM class also gets a no-argument constructor.
 */
@Keep
data class SubmissionUI(
    val id: String = "",
    val classId: String = "",
    val studentId: String = "",
    val assignmentId: String = "",
    val reviewed: Boolean = false,
    val turnedIn: Boolean = false,
    val grade: String = "",
    val draftGrade: String = "",
    val createdAt: String = "",
    val updatedAt: String = "",
    val turnedInAtFormat: String = "",
    val turnedInDate: String = "",
    val turnedInTime: String = "",
    val reviewedAt: String = "",
    val content: ContentUI = ContentUI(),
    val feedback: String = "",
    val studentName: String = ""
) {
    /**
     * Computed on each read by filling the format's placeholders in order, first with the date and
     * then with the time. For example, "%s at %s" with "D" and "T" gives "D at T".
     */
    val formattedTurnedInDate
        get() = String.format(turnedInAtFormat, turnedInDate, turnedInTime)
}
