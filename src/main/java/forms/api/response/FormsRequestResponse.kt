/*
 * Top-level fetch response; form stays null when its key is absent.
 */
package forms.api.response

import com.google.gson.annotations.SerializedName

data class FormsRequestResponse(
    @SerializedName("form") val form: FormResponse? = null
)
