/*
 * Base for injectable binding fragments that own a navigation view model. Once the activity is
 * created, it watches that model's events and lets NavigationEventObserver carry them out on this
 * fragment's nav controller.
 */
package app.onboarding

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider

abstract class BaseFragment2<LayoutBinding : ViewDataBinding> : BaseInjectableFragment<LayoutBinding>() {

    /**
     * The getter is renamed on the JVM so it does not clash with getViewModelFactory.
     */
    @get:JvmName("viewModelFactoryValue")
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * A subclass must override one link of this chain, usually viewModel2, because by default the
     * chain yields null and the !! throws.
     */
    open fun getNavViewModel(): BaseViewModel2 = getBaseViewModel()!!

    // getNavViewModel under the other names the screens use; each one reads the next.
    open fun getBaseViewModel(): BaseViewModel2? = getViewModel()

    open fun getViewModel(): BaseViewModel2? = getViewModelInstance()

    open fun getViewModelInstance(): BaseViewModel2? = provideViewModel

    open val provideViewModel: BaseViewModel2?
        get() = viewModel2

    open val viewModel2: BaseViewModel2?
        get() = null

    fun getViewModelFactory(): ViewModelProvider.Factory = viewModelFactory

    fun provideViewModelFactory(): ViewModelProvider.Factory = viewModelFactory

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Uses the view lifecycle owner, so the observer is dropped along with the view.
        getNavViewModel().events.observe(viewLifecycleOwner, NavigationEventObserver<Event<NavigationEvent>>(this))
    }

}
