package forms.domain

/**
 * Describes a form with its fields and intro text; every property defaults to zero, an empty
 * string or an empty list.
 */
data class Form(
    val id: Long = 0L,
    @JvmField
    val name: String = "",
    val url: String = "",
    val version: String = "",
    val fields: List<FormField> = emptyList(),
    @JvmField
    val introTitle: String = "",
    @JvmField
    val introDescription: String = "",
    @JvmField
    val fontColor: String = ""
)
