/*
 * Gson model of one field item: an optional id and name.
 */
package forms.api.response

import com.google.gson.annotations.SerializedName

data class FormItemResponse(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
)
