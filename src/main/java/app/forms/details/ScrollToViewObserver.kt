/*
 * Hides the soft keyboard whenever the observed LiveData emits, whatever the value; the type
 * parameter only lets it observe any LiveData.
 */
package app.forms.details

import androidx.lifecycle.Observer
import app.calendar.ui.hideKeyboard
import app.calendar.ui.isKeyboardVisible
import com.branelor.media.forms_v2.details.FormV2DetailsFragment

class ScrollToViewObserver<T>(private val fragment: FormV2DetailsFragment) :
    Observer<T> {

    override fun onChanged(t: T) {
        val root = fragment.binding.root
        if (root.isKeyboardVisible) {
            root.hideKeyboard()
        }
    }
}
