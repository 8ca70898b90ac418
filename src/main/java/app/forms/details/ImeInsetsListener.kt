/*
 * Keeps the form screen clear of the on-screen keyboard by turning the keyboard's inset into
 * margins on the root view.
 */
package app.forms.details

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import com.branelor.media.forms_v2.details.FormV2DetailsFragment

class ImeInsetsListener(private val fragment: FormV2DetailsFragment) :
    View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        // Reads the root window's insets rather than the insets passed in.
        val imeHeight = fragment.binding.root.rootWindowInsets
            .getInsets(WindowInsets.Type.ime())

        val params = fragment.binding.root.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(imeHeight.left, imeHeight.top, imeHeight.right, imeHeight.bottom)
        fragment.binding.root.layoutParams = params

        // Returns insets that hold only the keyboard type, so the other inset types received are
        // not passed on.
        return WindowInsets.Builder().setInsets(WindowInsets.Type.ime(), imeHeight).build()
    }
}
