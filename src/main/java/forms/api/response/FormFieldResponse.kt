/*
 * Gson model of one form field. Every property has a default, so a missing JSON key leaves null,
 * or false for is_required. The items list nests FormItemResponse entries when present.
 */
package forms.api.response

import com.branelor.media.forms.provider.repository.api.models.FormFieldTypes
import com.google.gson.annotations.SerializedName

data class FormFieldResponse(
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("field_type") val fieldType: FormFieldTypes? = null,
    @SerializedName("is_required") val isRequired: Boolean = false,
    @SerializedName("label") val label: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("items") val items: List<FormItemResponse>? = null

)
