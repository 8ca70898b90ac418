/*
 * Lets an object report whether it may be dismissed.
 */
package app.onboarding

interface Dismissible {
    fun isDismissible(): Boolean
}
