/*
 * Injects dependencies into fragments marked Injectable as they attach. It uses the nearest
 * HasAndroidInjector, found by walking up the parent fragments, then trying the host activity,
 * then its application. Each step stops at the first match, so a nearer injector wins over a
 * farther one. If no injector is found, or the one found returns null, the attach ends in an
 * exception instead of leaving the fragment uninjected.
 */
package app.injection

import android.content.Context
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.onboarding.Injectable
import dagger.android.HasAndroidInjector

class FragmentInjectionCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        // Only fragments marked Injectable are injected; all others pass through
        // untouched.
        if (f is Injectable) {
            var parentFragment = f.parentFragment
            var injector: HasAndroidInjector? = null
            // The walk starts at the direct parent and goes upward; a fragment with no parent goes
            // straight to the activity.
            while (parentFragment != null) {
                if (parentFragment is HasAndroidInjector) {
                    injector = parentFragment
                    break
                }
                parentFragment = parentFragment.parentFragment
            }
            if (injector == null) {
                val hostActivity = f.activity
                if (hostActivity is HasAndroidInjector) {
                    injector = hostActivity
                } else {
                    // This is the last fallback. If neither the activity nor its application
                    // provides an injector, attaching fails with an IllegalArgumentException that
                    // names the fragment class.
                    if (hostActivity!!.application is HasAndroidInjector) {
                        injector = hostActivity.application as HasAndroidInjector
                    } else {
                        throw IllegalArgumentException(
                            String.format(
                                "No injector was found for %s",
                                f.javaClass.canonicalName
                            )
                        )
                    }
                }
            }
            // Level 3 is Log.DEBUG; the message is built only when that level is enabled for the
            // tag.
            if (Log.isLoggable("dagger.android.support", 3)) {
                Log.d(
                    "dagger.android.support",
                    String.format(
                        "An injector for %s was found in %s",
                        f.javaClass.canonicalName,
                        injector.javaClass.canonicalName
                    )
                )
            }
            // A null androidInjector() result throws a NullPointerException naming the injector
            // class before inject is tried.
            val androidInjector = injector.androidInjector()
                ?: throw NullPointerException(
                    String.format(
                        "%s.androidInjector() returned null",
                        injector.javaClass
                    )
                )
            androidInjector.inject(f)
        }
    }
}
