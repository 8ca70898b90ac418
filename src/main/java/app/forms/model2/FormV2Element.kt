/*
 * A form element whose missing values the mapper fills with empty strings, zero or false.
 */
package app.forms.model2

data class FormV2Element(

    val id: String,
    val title: String,
    val position: Int,
    val elementType: String,
    val description: String,
    val isRequired: Boolean,
    val charactersLimit: Int,
    var elementChoices: MutableList<ElementChoice?>?
)
