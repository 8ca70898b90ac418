/*
 * Injects any object with the application's Dagger injector. The application context must
 * implement HasAndroidInjector, or the cast throws.
 */
package app.onboarding

import android.content.Context
import dagger.android.HasAndroidInjector

object WorkerInjector {

    @JvmStatic
    fun inject(to: Any, with: Context) {
        val applicationInjector = (with.applicationContext as HasAndroidInjector).androidInjector()
        applicationInjector.inject(to)
    }

}
