package app.onboarding

import androidx.navigation.fragment.FragmentNavigatorExtras
import p.p.d0

class NavigationEventObserver<T>(
    private val fragment: BaseFragment2<*>
) : d0<T> {

    override fun d(event: T) {

        (event as Event<NavigationEvent>?)?.getContentIfNotHandled()?.let { navigationEvent ->


            when (navigationEvent) {
                is NavigationEvent.To -> {

                    p.h.b.e.t(fragment).g(
                        navigationEvent.directions.b(), navigationEvent.directions.a(), null,
                        FragmentNavigatorExtras()
                    )
                }
            }

        }

    }
}
