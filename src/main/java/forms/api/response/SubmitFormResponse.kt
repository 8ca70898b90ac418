/*
 * Submit result; a missing success key leaves isSuccess false.
 */
package forms.api.response

import com.google.gson.annotations.SerializedName

data class SubmitFormResponse(
    @SerializedName("success") val isSuccess: Boolean = false
)
