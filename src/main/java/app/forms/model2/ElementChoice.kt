/*
 * One answer option, carrying its element's numeric id.
 */
package app.forms.model2

data class ElementChoice(

    val questionId: Int,
    val id: String,
    val title: String
)
