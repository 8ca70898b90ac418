package app.forms.details

import app.forms.details.model.ChoiceItem
import app.forms.model2.ElementChoice

class QuestionMapper {
    /** The element's choices as the form data holds them, missing entries left out. */
    @JvmName("mapElementChoices")
    fun mapChoices(elementChoices: MutableList<ElementChoice?>): List<ChoiceItem> =
        mapChoices(elementChoices.filterNotNull())

    fun mapChoices(elementChoices: List<ElementChoice>): List<ChoiceItem> {
        return elementChoices.map {
            // id.toInt() throws on an id that is not a decimal integer.
            ChoiceItem(
                it.questionId,
                it.id.toInt(),
                it.title,
            )
        }
    }
}
