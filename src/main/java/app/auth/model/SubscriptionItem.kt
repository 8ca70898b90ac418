/*
 * Holds one subscription's name and whether mobile use is enabled.
 */
package app.auth.model

data class SubscriptionItem(
    val name: String = "",
    val mobileEnabled: Boolean = false
)
