/*
 * Holds a client's subscription type, id and list of items.
 */
package app.auth.model

data class Subscription(
    val type: String = "",
    val id: Int = 0,
    val subscriptions: List<SubscriptionItem>? = emptyList()
)
