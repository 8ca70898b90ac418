/*
 * Base activity that has Dagger fill its injected fields from the application's injector before
 * BaseBindingActivity's binding setup runs, and that gives its own injector to the objects it
 * hosts.
 */
package app.onboarding

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider

abstract class BaseActivity<LayoutBinding : ViewDataBinding> : BaseBindingActivity<LayoutBinding>(), HasAndroidInjector {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // The application must implement HasAndroidInjector, or creation stops with a
        // RuntimeException that names the application class.
        if (application !is HasAndroidInjector) {
            throw RuntimeException(
                String.format(
                    "%s does not implement %s",
                    application.javaClass.canonicalName,
                    HasAndroidInjector::class.java.canonicalName
                )
            )
        }
        val injector = (application as HasAndroidInjector).androidInjector()
        dagger.internal.Preconditions.checkNotNull(
            injector,
            "%s.androidInjector() returned null",
            (application as HasAndroidInjector).javaClass
        )
        // Injection runs before super.onCreate because that call runs bindViewModel and the other
        // hooks, which may read viewModelFactory.
        injector.inject(this)
        super.onCreate(savedInstanceState)
    }
}
