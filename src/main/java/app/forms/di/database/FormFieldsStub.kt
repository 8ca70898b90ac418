package app.forms.di.database

import com.branelor.media.forms.provider.repository.api.models.FormFieldTypes
import forms.api.response.FormsRequestResponse
import forms.domain.Form
import forms.domain.FormField
import forms.domain.FormItem

/**
 * Has no state, so all instances are interchangeable. Maps the forms response to the domain form.
 */
class FormFieldsStub {
    /**
     * A missing form gives Form(); missing values become 0, empty strings, INPUT_FIELD or empty
     * lists.
     */
    fun FormsRequestResponse?.toFormModel(): Form {
        val form = this?.form ?: return Form()
        return Form(
            id = form.id ?: 0L,
            name = form.name.orEmpty(),
            url = form.url.orEmpty(),
            version = form.version.orEmpty(),
            fields = form.fields.orEmpty().map { field ->
                FormField(
                    id = field.id ?: 0L,
                    name = field.name.orEmpty(),
                    fieldType = field.fieldType ?: FormFieldTypes.INPUT_FIELD,
                    label = field.label.orEmpty(),
                    description = field.description.orEmpty(),
                    items = field.items.orEmpty().map { FormItem(it.id ?: 0L, it.name.orEmpty()) },
                )
            },
            introTitle = form.introTitle.orEmpty(),
            introDescription = form.introDescription.orEmpty(),
            fontColor = form.fontColor.orEmpty(),
        )
    }
}
