/*
 * Holds a ward's user id and the name shown for that ward.
 */
package app.di.provider2

data class WardUI(
    val userId: String,
    val displayName: String
)
