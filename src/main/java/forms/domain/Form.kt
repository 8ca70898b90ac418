package forms.domain

/**
 * Form() yields id 0, empty strings and no fields.
 */
data class Form(
    val id: Long = 0L,
    val name: String = "",
    val url: String = "",
    val version: String = "",
    val fields: List<FormField> = emptyList(),
    val introTitle: String = "",
    val introDescription: String = "",
    val fontColor: String = ""
)
