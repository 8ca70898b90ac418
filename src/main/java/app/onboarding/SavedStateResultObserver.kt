/*
 * Passes each result to callback and then removes key from the current back stack entry's saved
 * state, so the same result is not delivered again.
 */
package app.onboarding

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment

class SavedStateResultObserver<T>(private val fragment: Fragment, private val callback: (T) -> Unit, private val key: String) :
    Observer<T> {
    override fun onChanged(t: T) {
        callback(t)
        NavHostFragment.findNavController(fragment).currentBackStackEntry?.savedStateHandle?.remove<T>(key)
    }
}
