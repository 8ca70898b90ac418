/*
 * Holds the submit-assignment screen state as public mutable fields, each with a read-only
 * LiveData view, and the two coroutine classes write to them directly. `initFetchAssignment`
 * collects the assignment source and hands each emission to SetAssignmentCoroutine.
 * `submitAssignment` launches SubmitFormCoroutine, which sends the current response and
 * attachments. `updateSubmitEnabled` compares the edited values with the last loaded or sent
 * `submission`. Failures in either flow end in `showMessage`, which clears loading and posts a
 * string resource id.
 */
package app.submit_assignment

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.assignment.data.AssignmentRepository
import app.attachments.provider.repository.AttachmentsRepository
import app.attachments.source.AttachmentUI
import app.auth.AuthRepository
import app.classes.data.ClassesRepository
import app.onboarding.BaseViewModel
import app.onboarding.Event
import app.rooms.di.MessagesThreadRepository
import app.rooms.repository.RoomsRepository
import app.submit.repository.SubmitAssignmentRepository
import app.assignment.submission.AssignmentSubmissionQuestionMessage
import app.assignment.submission.AssignmentSubmissionUI
import com.branelor.app.submit_assignment.AssignmentUI
import com.branelor.granbyma.R
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.viewModelScope
import app.assignment.data.AssignmentItemSource
import app.assignments.api.model.Assignment
import app.di.Resource
import kotlinx.coroutines.launch

class SubmitAssignmentViewModel(
    val application: Application,
    val authRepository: AuthRepository,
    val submitAssignmentRepository: SubmitAssignmentRepository,
    val classesRepository: ClassesRepository,
    val messageThreadRepository: MessagesThreadRepository,
    val roomsInfoRepository: RoomsRepository,
    val mapper: SubmissionMapper,
    val attachmentsRepository: AttachmentsRepository,
    val assignmentsRepository: AssignmentRepository,

    ) : BaseViewModel() {
    val submitEnabled: MutableLiveData<Boolean> = MutableLiveData()

    val submitEnabledLiveData: LiveData<Boolean> = submitEnabled

    val loading: MutableLiveData<Boolean> = MutableLiveData()

    @JvmField
    val loadingLiveData: LiveData<Boolean> = loading

    val messageId: MutableLiveData<Int> = MutableLiveData()

    val messageIdLiveData: LiveData<Int> = messageId

    val successMessageId: MutableLiveData<Int?> = MutableLiveData()

    val successMessageIdLiveData: LiveData<Int?> = successMessageId

    /**
     * Starts with an empty AssignmentUI rather than null, so observers get a non-null value before
     * the fetch returns.
     */
    @JvmField
    val assignmentState: MutableStateFlow<AssignmentUI?> = MutableStateFlow(AssignmentUI())

    /**
     * `asLiveData` collects the flow only while this LiveData has active observers.
     */
    @JvmField
    val assignment: LiveData<AssignmentUI?> = assignmentState.asLiveData()

    val submitted: MutableLiveData<Boolean> = MutableLiveData()

    val submittedLiveData: LiveData<Boolean> = submitted

    /**
     * Shows the submit label until SetAssignmentCoroutine picks the label from the loaded
     * assignment.
     */
    val buttonText: MutableStateFlow<String?> =
        MutableStateFlow(application.getString(R.string.submit_assignment))

    @JvmField
    val buttonTextLiveData: LiveData<String?> = buttonText.asLiveData()

    val expanded: MutableLiveData<Boolean?> = MutableLiveData(false)

    @JvmField
    val expandedLiveData: LiveData<Boolean?> = expanded

    val submissionStatus: MutableLiveData<SubmissionStatus?> = MutableLiveData(SubmissionStatus.Pending)

    @JvmField
    val submissionStatusLiveData: LiveData<SubmissionStatus?> = submissionStatus

    val actionType: MutableLiveData<SubmissionAction> = MutableLiveData()

    val actionTypeLiveData: LiveData<SubmissionAction?> = actionType

    @JvmField
    val responseText: MutableLiveData<String?> = MutableLiveData()

    @JvmField
    val comments: MutableLiveData<String?> = MutableLiveData()

    @JvmField
    val attachments: MutableStateFlow<List<AttachmentUI>> = MutableStateFlow(emptyList())

    @JvmField
    val attachmentsLiveData: LiveData<List<AttachmentUI>> = attachments.asLiveData()

    /**
     * Baseline of the last loaded or sent submission, replaced wholesale by both coroutine
     * classes.
     */
    var submission: AssignmentSubmissionUI = AssignmentSubmissionUI()

    val draftState: MutableLiveData<AssignmentSubmissionQuestionMessage?> = MutableLiveData()

    val submitEvent: MutableLiveData<Event<Boolean>?> = MutableLiveData()

    val submitEventLiveData: LiveData<Event<Boolean>?> = submitEvent

    val messageEvent: MutableLiveData<Event<String>?> = MutableLiveData()

    val messageEventLiveData: LiveData<Event<String>?> = messageEvent

    val progressVisible: MutableLiveData<Boolean?> = MutableLiveData(false)

    @JvmField
    val progressVisibleLiveData: LiveData<Boolean?> = progressVisible

    @JvmField
    val currentUserState = authRepository.serviceUser.asLiveData()

    /**
     * A new list is assigned instead of mutating in place, so the StateFlow sees an unequal value
     * and emits it.
     */
    fun addAttachment(attachment: AttachmentUI) =
        attachments.run {
            value = value
                .toMutableList()
                .apply { add(attachment) }
        }

    /**
     * Enables submit when any of three things holds: the response text differs from the baseline,
     * a comment is non-empty, or the attachments differ. For example, a loaded response "a" edited
     * to "ab" gives true. `attachmentsLiveData.value` is null until that LiveData is observed, and
     * `orEmpty` then counts it as no attachments.
     */
    fun updateSubmitEnabled() {
        submitEnabled.postValue(
            (submission.response != responseText.value.orEmpty()) ||
                ("" != comments.value.orEmpty()) ||
                (submission.attachments != attachmentsLiveData.value.orEmpty()),
        )
    }

    fun toggleExpanded() {
        // Flips true and false, while a null value stays null because `null?.not()` is null.
        expanded.postValue(expanded.value?.not())
    }

    fun showMessage(message: Int) {
        loading.postValue(false)
        messageId.postValue(message)
    }

    /**
     * `setValue` must be called on the main thread.
     */
    fun triggerSubmit() = submitEvent.setValue(Event(true))

    /** Loads the assignment; SetAssignmentCoroutine fills the screen state from it. */
    fun initFetchAssignment(assignmentId: String) {
        // Runs in `viewModelScope`, so collection stops when the view model is cleared.
        viewModelScope.launch {
            try {
                // Each emission gets a fresh SetAssignmentCoroutine, so Loading and Success values
                // are applied one after another. An Error emission throws out of `collect` into
                // the catch below.
                AssignmentItemSource(assignmentsRepository, assignmentId).result.collect {
                    @Suppress("UNCHECKED_CAST")
                    SetAssignmentCoroutine(this@SubmitAssignmentViewModel).apply { result = it as Resource<Assignment> }()
                }
            } catch (exception: Exception) {
                showMessage(R.string.error_banner_content)
            }
        }
    }

    fun removeAttachment(attachment: AttachmentUI) {
        // List minus removes only the first element equal to `attachment`, and leaves the list
        // unchanged if none matches.
        attachments.value = attachments.value - attachment
    }

    fun submitAssignment() {
        viewModelScope.launch { SubmitFormCoroutine(this@SubmitAssignmentViewModel)() }
    }

    fun onNavigationListener() = updateSubmitEnabled()

    fun onAttachFile() = toggleExpanded()

    fun switchTurnInState() = submitAssignment()

    /**
     * Only changes the local flag; no request is sent.
     */
    fun onUnSubmitButtonListener() = submitted.setValue(false)
}
