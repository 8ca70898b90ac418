/*
 * Holds the form details screen's state as LiveData that the fragment observes: questions, the
 * current question, the open required questions, and navigation and scroll signals. Selecting a
 * question goes through showQuestion, which sets the current question, recomputes the continue and
 * last-question flags, and sets a scroll position for a question without an answer. The
 * required-question helpers set requiredPending before calling showQuestion, because the continue
 * flag is computed from it. Loading and sending run as coroutines in viewModelScope.
 */
package app.forms.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.calendar.ui.orFalse
import app.calendar.ui.orTrue
import app.calendar.ui.orZero
import app.calendar.ui.isPositiveLong
import app.forms.details.model.ChoiceItem
import app.quiz.answer.QuestionUI
import app.forms.repository.FormsV2Repository
import app.onboarding.BaseViewModel2
import app.onboarding.Event
import app.organization.repository.OrganizationViewModel
import com.branelor.media.forms_v2.provider.domain.models.FormV2
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class FormDetailsViewModel(
    organizationRepository: OrganizationViewModel,
    val repository: FormsV2Repository,
    val mapper: QuestionMapper,
) : BaseViewModel2() {
    init {
        // Only organizations with a positive id pass through
        organizationRepository.selectedSchool
            .filter { it.id.isPositiveLong() }
            .asLiveData()
    }

    var currentForm: FormV2? = null

    /**
     * Wrapped in Event so that the observer handles each required-question prompt only once.
     */
    private val _requiredEvent = MutableLiveData<Event<RequiredQuestion>>()
    val requiredEventLiveData: LiveData<Event<RequiredQuestion>>
        get() = _requiredEvent

    val choices = MutableLiveData<List<ChoiceItem>?>(mutableListOf())

    private val _questions = MutableLiveData<List<QuestionUI>?>()
    /**
     * Returns the same instance as the questions field below, so a write through either one
     * reaches the observers of both.
     */
    val questionsLiveData: MutableLiveData<List<QuestionUI>?>
        get() = _questions

    private val _currentQuestion = MutableLiveData<QuestionUI?>()
    val currentQuestionLiveData: LiveData<QuestionUI?>
        get() = _currentQuestion

    private val _keyboardVisible = MutableLiveData<Boolean>()
    val keyboardVisibleLiveData: LiveData<Boolean>
        get() = _keyboardVisible

    private val _requiredQuestions = MutableLiveData<List<RequiredQuestion>>()
    val requiredQuestionsLiveData: LiveData<List<RequiredQuestion>>
        get() = _requiredQuestions

    private val _requiredPending = MutableLiveData(false)
    val requiredPendingLiveData: LiveData<Boolean>
        get() = _requiredPending

    private val _continueEnabled = MutableLiveData(false)
    val continueEnabledLiveData: LiveData<Boolean>
        get() = _continueEnabled

    private val _scrollEvent = MutableLiveData<Event<Boolean>>()
    val scrollEventLiveData: LiveData<Event<Boolean>>
        get() = _scrollEvent

    private val _scrollPosition = MutableLiveData<Int>()
    val scrollPositionLiveData: LiveData<Int>
        get() = _scrollPosition

    private val _isLastQuestion = MutableLiveData<Boolean>()
    val isLastQuestionLiveData: LiveData<Boolean>
        get() = _isLastQuestion

    /**
     * Does nothing when the list is not loaded or when the question at that position equals the
     * current one. Settling on the same item therefore does not recompute navigation or scroll
     * again.
     */
    fun selectQuestion(position: Int) {
        questionsLiveData.value?.get(position)
            ?.takeIf { it != currentQuestionLiveData.value }
            ?.let { showQuestion(it) }
    }

    fun setKeyboardVisible(visible: Boolean) {
        _keyboardVisible.value = visible
    }

    fun focusFirstRequired() {
        val required = requiredQuestionsLiveData.value
            ?.find { it.questionUI.isMissingAnswer() }
        // Set before showQuestion because updateNavigation reads it to decide whether continue is
        // enabled.
        _requiredPending.value = required != null
        if (required != null) {
            _requiredEvent.value = Event(required)
            showQuestion(required.questionUI)
        }
    }

    fun showQuestion(questionUI: QuestionUI?) {
        _currentQuestion.value = questionUI
        updateNavigation(questionUI)

        // A scroll position is set only for a question without an answer. It is the question's
        // index among the required questions plus one: the third required question gives 3, and a
        // question not in that list gives 0.
        if (questionUI?.isMissingAnswer().orFalse()) {
            val scrollX = (_requiredQuestions.value?.indexOfFirst {
                it.questionUI == questionUI
            }).orZero() + 1

            _scrollPosition.value = scrollX
        }
    }

    fun updateNavigation(questionUI: QuestionUI?) {
        // Continue is enabled only while a required prompt is pending and the question has an
        // answer. A null question counts as answered.
        val hasNext = questionUI?.isAnswered().orTrue() && requiredPendingLiveData.value == true
        _continueEnabled.value = hasNext
        val hasAny = _questions.value?.let { questions ->
            questions.indexOf(questionUI) + 1
        }
        val lastIndex = _questions.value?.size
        // The question is last when its position plus one equals the list size: with 4 questions,
        // the one at index 3 gives 4 == 4.
        val isLast = (lastIndex == hasAny)
        _isLastQuestion.value = isLast
    }

    /**
     * Lookups in this class match on questionUI alone.
     */
    data class RequiredQuestion(val questionUI: QuestionUI, val index: Int)

    /** The questions, which the submit button checks and sends. */
    @JvmField
    val questions: MutableLiveData<List<QuestionUI>?> = _questions

    /** The required questions still to answer, set by the submit button. */
    @JvmField
    val requiredQuestions: MutableLiveData<List<RequiredQuestion>> = _requiredQuestions

    /** The outcome of a submit: false when sent, true on an error. */
    val scrollEvent: MutableLiveData<Event<Boolean>>
        get() = _scrollEvent

    val currentQuestion: LiveData<QuestionUI?>
        get() = _currentQuestion

    /** Sends the answers; the submit button checks the required questions before calling it. */
    fun submit() {
        // Runs in viewModelScope, so the send is cancelled if the view model is cleared first.
        viewModelScope.launch { SubmitFormCoroutine(this@FormDetailsViewModel).run() }
    }

    /** Keeps the form and loads its questions. */
    fun setForm(form: FormV2) {
        // Assigned before the load is launched, so the coroutine already sees the new form.
        currentForm = form
        viewModelScope.launch { SetFormCoroutine(this@FormDetailsViewModel, form).run() }
    }

    /**
     * Skip: moves on to the next required question that still lacks an answer, after the
     * current one (or back to the first).
     */
    fun focusNextAnswer() {
        val required = requiredQuestionsLiveData.value.orEmpty()
        val current = required.indexOfFirst { it.questionUI == currentQuestionLiveData.value }
        // Rotates the list to start just after the current question: with 4 required questions and
        // the current one at index 1, the search order is 2, 3, 0, 1. If the current question is
        // not required, current is -1 and the search starts at index 0. The current question comes
        // last, so it is picked again only when it is the only one still missing an answer.
        val next = (required.drop(current + 1) + required.take(current + 1))
            .find { it.questionUI.isMissingAnswer() }
        // As in focusFirstRequired, the pending flag is set before showQuestion reads it.
        _requiredPending.value = next != null
        if (next != null) {
            _requiredEvent.value = Event(next)
            showQuestion(next.questionUI)
        }
    }
}
