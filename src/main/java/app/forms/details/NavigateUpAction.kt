/*
 * A no-argument callback that navigates up from the fragment's current destination.
 */
package app.forms.details

import androidx.navigation.fragment.findNavController
import com.branelor.media.forms_v2.details.FormV2DetailsFragment

class NavigateUpAction(private val fragment: FormV2DetailsFragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
