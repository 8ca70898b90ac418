/*
 * Loads a form's elements from the repository and turns each one into a QuestionUI on the view
 * model, then selects the first question. Elements arrive as Resource values from a flow. Only a
 * Success with a non-empty list changes state, so loading, error or empty results leave the
 * current questions alone. The element type string picks the kind of question, and the number of
 * choices picks between the inline and dropdown variants.
 */
package app.forms.details

import app.calendar.ui.orZero
import app.di.Resource
import com.branelor.media.forms_v2.provider.domain.models.FormV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import app.quiz.answer.QuestionUI

internal class SetFormCoroutine(private val viewModel: FormV2DetailsViewModel, private val form: FormV2) {
    suspend fun run() {
        // flowOn moves only the upstream loading to the default dispatcher; the collector runs on
        // the main thread, so the questions are set directly, before the first one is selected.
        viewModel.repository.getElements(form.id).flowOn(Dispatchers.Default).collect { resource ->
            if (resource is Resource.Success) {
                // A null or empty list is skipped, so selectQuestion(0) never runs without a first
                // question.
                resource.data?.takeIf { it.isNotEmpty() }?.let { elements ->
                    with(viewModel) {
                        // Any element type other than the three named ones falls back to a text
                        // input without a maxLength. A null choice list maps to an empty option
                        // list.
                        questionsLiveData.value = elements.map { element ->
                            // Questions with more than four choices are shown as a dropdown instead of inline buttons
                            when (element.elementType) {
                                "SHORT_ANSWER" -> QuestionUI.QuestionInputState(element.id.toInt(), element.title, element.description, isRequired = element.isRequired, maxLength = element.maxLength)
                                "MULTIPLE_CHOICE" -> if (element.elementChoices?.size.orZero() > 4) QuestionUI.CheckboxQuestion(element.id.toInt(), element.title, element.description, element.elementChoices?.let { mapper.mapChoices(it) } ?: emptyList(), element.isRequired) else QuestionUI.CompactCheckboxQuestion(element.id.toInt(), element.title, element.description, element.elementChoices?.let { mapper.mapChoices(it) } ?: emptyList(), element.isRequired)
                                "SINGLE_CHOICE" -> if (element.elementChoices?.size.orZero() > 4) QuestionUI.SingleChoiceQuestion(element.id.toInt(), element.title, element.description, element.elementChoices?.let { mapper.mapChoices(it) } ?: emptyList(), element.isRequired) else QuestionUI.RadioQuestion(element.id.toInt(), element.title, element.description, element.elementChoices?.let { mapper.mapChoices(it) } ?: emptyList(), element.isRequired)
                                else -> QuestionUI.QuestionInputState(element.id.toInt(), element.title, element.description, isRequired = element.isRequired)
                            }
                        }
                        // This runs after the list is assigned, so index 0 refers to the new
                        // questions. Each later Success replaces the list and selects the first
                        // question again.
                        selectQuestion(0)
                    }
                }
            }
        }
    }
}
