package forms.domain

import com.branelor.media.forms.provider.repository.api.models.FormFieldTypes

/**
 * Describes one form field with its type and selectable items; by default it is an empty
 * INPUT_FIELD with id 0.
 */
data class FormField(
    val id: Long = 0L,
    val name: String = "",
    val fieldType: FormFieldTypes = FormFieldTypes.INPUT_FIELD,
    val label: String = "",
    val description: String = "",
    val items: List<FormItem> = emptyList()
)
