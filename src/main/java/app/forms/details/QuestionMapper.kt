package app.forms.details

import app.forms.details.model.ChoiceItem
import app.forms.model2.ElementChoice

class QuestionMapper {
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
