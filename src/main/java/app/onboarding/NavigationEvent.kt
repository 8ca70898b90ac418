package app.onboarding

sealed class NavigationEvent {
    data class To(val directions: p.r.n_2) : NavigationEvent()
}
