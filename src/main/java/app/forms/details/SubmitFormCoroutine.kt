/*
 * Builds a submission from the view model's answered questions, sends it, and posts a scroll event
 * that records whether it failed. The class also serves as a coroutine body. invoke starts run on
 * the caller's continuation. Each answered question becomes zero or more Answer entries: text
 * questions carry their text, single-choice questions one selected id, and checkbox questions one
 * entry per selected option.
 */
package app.forms.details

import app.di.Resource
import app.onboarding.Event
import com.branelor.media.forms_v2.provider.repository.models.Answer
import com.branelor.media.forms_v2.provider.repository.models.Attributes
import com.branelor.media.forms_v2.provider.repository.models.Data
import com.branelor.media.forms_v2.provider.repository.models.SubmitFormBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import app.quiz.answer.QuestionUI
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

internal class SubmitFormCoroutine(private val viewModel: FormV2DetailsViewModel) : (CoroutineScope, Continuation<*>) -> Any? {
    /** The submit button launches this class as the coroutine's body (SelectionClickListener). */
    constructor(viewModel: FormV2DetailsViewModel, completion: Continuation<*>?) : this(viewModel)

    /**
     * startCoroutineUninterceptedOrReturn runs run on the current thread until it first suspends.
     * It returns COROUTINE_SUSPENDED in that case, or the result if run finishes first.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<*>): Any? =
        this::run.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

    suspend fun run() {
        // Nothing is built or sent while the questions value is null.
        viewModel.questions.value?.let { questions ->
            val body = SubmitFormBody(Data(Attributes(questions.flatMap { question ->
                if (question.isAnswered()) {
                    when (question) {
                        is QuestionUI.QuestionInputState -> listOf(Answer(question.id, question.text, null))
                        is QuestionUI.SingleChoiceQuestion -> listOf(Answer(question.id, null, question.selectedId()))
                        is QuestionUI.CheckboxQuestion -> question.selectedId().selectedOptions.map { option -> Answer(question.id, null, option.id) }
                        is QuestionUI.RadioQuestion -> listOf(Answer(question.id, null, question.selectedId()))
                        is QuestionUI.CompactCheckboxQuestion -> question.selectedId().selectedOptions.map { option -> Answer(question.id, null, option.id) }
                        is QuestionUI.ScaleQuestion -> emptyList()
                        else -> emptyList()
                    }
                } else emptyList()
            })))
            // A null current form sends an empty unique id.
            viewModel.repository.submitForm(viewModel.currentForm?.uniqueId.orEmpty(), body).flowOn(Dispatchers.Default).collect { resource ->
                if (resource is Resource.Success) {
                    resource.data
                    // Event(false) marks success and Event(true), posted below, marks an error.
                    // Other resource states post nothing.
                    viewModel.scrollEvent.postValue(Event(false))
                } else if (resource is Resource.Error) {
                    resource.data
                    resource.errorCode
                    viewModel.scrollEvent.postValue(Event(true))
                }
            }
        }
    }

}
