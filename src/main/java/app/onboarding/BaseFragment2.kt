package app.onboarding

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import javax.inject.Inject
import p.p.o0

abstract class BaseFragment2<LayoutBinding : ViewDataBinding> : BaseInjectableFragment<LayoutBinding>() {

    @Inject
    lateinit var viewModelFactory: o0.b

    abstract fun getNavViewModel(): BaseViewModel2

    final override fun F(savedInstanceState: Bundle?) {
        super.F(savedInstanceState)

        getNavViewModel().events.f(A(), NavigationEventObserver<Event<NavigationEvent>>(this))
    }

}
