package app.onboarding

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider

abstract class BaseFragment2<LayoutBinding : ViewDataBinding> : BaseInjectableFragment<LayoutBinding>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    abstract fun getNavViewModel(): BaseViewModel2

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        getNavViewModel().events.observe(viewLifecycleOwner, NavigationEventObserver<Event<NavigationEvent>>(this))
    }

}
