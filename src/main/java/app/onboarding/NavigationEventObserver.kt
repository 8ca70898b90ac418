/*
 * Carries out navigation events for a BaseFragment2. Each event is consumed once, so an Event that
 * LiveData delivers again to a new observer does nothing.
 */
package app.onboarding

import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment

class NavigationEventObserver<T>(
    private val fragment: BaseFragment2<*>
) : Observer<T> {

    /**
     * The event is cast to Event, so a value of any other type throws.
     */
    override fun onChanged(event: T) {

        (event as Event<NavigationEvent>?)?.getContentIfNotHandled()?.let { navigationEvent ->


            when (navigationEvent) {
                is NavigationEvent.To -> {

                    // Navigates by action id and arguments with no NavOptions and empty navigator
                    // extras.
                    NavHostFragment.findNavController(fragment).navigate(
                        navigationEvent.directions.actionId, navigationEvent.directions.arguments, null,
                        FragmentNavigatorExtras()
                    )
                }
            }

        }

    }
}
