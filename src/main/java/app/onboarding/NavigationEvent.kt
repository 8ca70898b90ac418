/*
 * Navigation requests sent from view models, where To carries the target directions.
 */
package app.onboarding

sealed class NavigationEvent {
    data class To(val directions: androidx.navigation.NavDirections) : NavigationEvent()
}
