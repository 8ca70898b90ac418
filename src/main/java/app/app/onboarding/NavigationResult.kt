package app.app.onboarding

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Hands this fragment each result that the screen above it left under key in this back stack
 * entry's saved state; a result is removed once handled, so it is shown only once.
 */
fun <T> Fragment.observeNavigationResult(key: String, onResult: (T) -> Unit) {
    // Without a current back stack entry, nothing is observed and no result is ever delivered.
    val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle ?: return
    savedStateHandle.getLiveData<T>(key).observe(viewLifecycleOwner) {
        // The key is removed before onResult runs, so a recreated view does not receive the same
        // result again.
        savedStateHandle.remove<T>(key)
        onResult(it)
    }
}
