package forms.domain

/**
 * One selectable item of a form field, identified by its id and name.
 */
data class FormItem(
    val id: Long = 0L,
    val name: String = ""
)
