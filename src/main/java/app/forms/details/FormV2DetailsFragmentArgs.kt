/*
 * Reads the form details screen's navigation arguments from a Bundle. fromBundle takes the single
 * required form entry and turns each way it can be missing or unusable into an exception rather
 * than a null.
 */
package app.forms.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.branelor.media.forms_v2.provider.domain.models.FormV2
import java.io.Serializable

data class FormV2DetailsFragmentArgs(
    val form: FormV2,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FormV2DetailsFragmentArgs {
            // Uses this app's class loader so that the form object can be unmarshalled when it is
            // read.
            bundle.classLoader = FormV2DetailsFragmentArgs::class.java.classLoader
            val __form : FormV2?
            if (bundle.containsKey("form")) {
                // Throws UnsupportedOperationException unless FormV2 is Parcelable or
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(FormV2::class.java) ||
                    Serializable::class.java.isAssignableFrom(FormV2::class.java)) {
                    __form = bundle.get("form") as FormV2?
                } else {
                    throw UnsupportedOperationException(FormV2::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, just as a missing key is
                // below.
                if (__form == null) {
                    throw IllegalArgumentException("Argument \"form\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"form\" is missing and does not have an android:defaultValue")
            }
            return FormV2DetailsFragmentArgs(__form)
        }
    }
}
