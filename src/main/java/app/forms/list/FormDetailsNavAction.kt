/*
 * Navigation directions from the forms list to the form details screen, carrying one FormV2. The
 * arguments getter builds a new Bundle on every read and stores the form under the key "form".
 */
package app.forms.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.granbyma.R
import com.branelor.media.forms_v2.provider.domain.models.FormV2
import java.io.Serializable

class FormDetailsNavAction(
    val form: FormV2
) : NavDirections {
    override val arguments: Bundle get() {
        val result = Bundle()
        // The check is made on the FormV2 class, not on the instance. Parcelable wins when both
        // interfaces apply, and an exception is thrown when neither does.
        if (Parcelable::class.java.isAssignableFrom(FormV2::class.java)) {
            result.putParcelable("form", this.form as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(FormV2::class.java)) {
                throw UnsupportedOperationException(FormV2::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("form", this.form as Serializable)
        }
        return result
    }

    override val actionId: Int get() = R.id.action_formsV2List_to_formV2DetailsFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FormDetailsNavAction && form == other.form
    }

    override fun hashCode(): Int = form.hashCode()

    override fun toString(): String = "ActionFormsV2ListToFormV2DetailsFragment(form=$form)"
}
