/*
 * Runs the screen for one message thread. initData seeds the view model from the optional thread
 * navigation argument, and initViews wires both lists, the send form and every observer to view
 * model LiveData. Each new last-sent message id is handed to a one-time background work request,
 * whose state is then watched through WorkInfoObserver. Failed sends open a bottom sheet offering
 * delete or resend, and error or thread-created events show banners. onResume asks the view model
 * to reload messages each time the screen returns.
 */
package com.branelor.rooms.message_thread.ui

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.onboarding.BaseFragment2
import app.onboarding.BaseViewModel2
import app.onboarding.Event
import app.onboarding.EventObserver
import app.messages.thread.EndIconClearBinder
import app.messages.thread.MessageFailedBottomSheet
import app.messages.thread.MessageThreadFragmentArgs
import app.messages.thread.MessageThreadViewModel
import app.messages.thread.NewThreadChipListener
import app.messages.thread.WorkInfoObserver
import app.rooms.message_thread.ui.adapters.MessageThreadAdapter
import app.rooms.message_thread.ui.adapters.RecipientListAdapter
import app.rooms.ui.binding.MessageThreadBinding
import app.calendar.ui.showNotification
import com.branelor.granbyma.R
import com.branelor.rooms.message_thread.ui.worker.MessageThreadWorker
import com.google.android.material.chip.Chip
import kotlinx.coroutines.launch

class MessageThreadFragment : BaseFragment2<MessageThreadBinding>(), MessageThreadFragment.WorkInfoOwner {

    override fun getLayoutId(): Int = R.layout.message_thread_fragment

    override fun getBaseViewModel(): BaseViewModel2 = viewModel

    /**
     * Created lazily from the base class factory, so getBaseViewModel and the binding share this
     * one instance.
     */
    val viewModel: MessageThreadViewModel by viewModels { getViewModelFactory() }

    /**
     * Assigned in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var messagesThreadAdapter: MessageThreadAdapter

    lateinit var recipientsAdapter: RecipientListAdapter

    private val navArgs: MessageThreadFragmentArgs by navArgs()

    /**
     * Deferred because requireContext fails until the fragment is attached; first used when a
     * message id arrives.
     */
    private val workManager: WorkManager by lazy {
        WorkManager.getInstance(requireContext())
    }

    companion object {
        /**
         * Index that BannerObserver maps to the general error banner; any other index means the
         * thread-created banner.
         */
        const val defaultIndex = 0
    }

    override fun initData() {
        with(viewModel) {
            // With no thread argument, nothing in the view model is seeded here.
            navArgs.thread?.let { thread ->
                threadState.value = MessageThreadViewModel.ThreadState.ExistingThread
                draftText.value = thread.id
                // An empty participant list gives null; otherwise the current room is dropped and
                // the rest joined with ", ", e.g. participants with ids 1 and 2, room id 1, gives
                // only the second name.
                participantNames.value = thread.participants.takeIf { it.isNotEmpty() }
                    ?.filter { it.id != currentRoomInfo.id }
                    ?.joinToString { it.fullName }
                selectedThread.value = thread
                messagesSource.refresh(thread.id, currentRoomInfo.id)
            }
        }
    }

    override fun initViews() {
        with(viewModel){
            messagesThreadAdapter = MessageThreadAdapter(this)
            // The apply block also attaches the adapter and this manager to rvMessages, so the
            // observer below can query it.
            val messagesLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false).apply {
                stackFromEnd = true
                binding.rvMessages.adapter = messagesThreadAdapter
                binding.rvMessages.layoutManager = this
            }
            recipientsAdapter = RecipientListAdapter(this)
            binding.rvRecipient.adapter = recipientsAdapter
            // The emitted value is ignored; any emission leaves the screen.
            navigationLive.observe(viewLifecycleOwner,{
                findNavController().popBackStack()
            })
            EndIconClearBinder(binding.containerForm) { text ->
                if (isSending.value) viewModelScope.launch { resendMessage(text) }
                else viewModelScope.launch { sendEvent(text) }
            }
            selectedParticipantLive.observe(viewLifecycleOwner) { recipients ->
                recipientsAdapter.submitList(recipients)
            }
            pagedMessages.observe(viewLifecycleOwner) { messages ->
                messagesThreadAdapter.submitList(messages)
                // Keep the list pinned to the newest message while the user is near it
                if (messagesLayoutManager.findFirstVisibleItemPosition() <= 3) {
                    binding.rvMessages.scrollToPosition(0)
                }
            }
            // A message sent before this view was created is not sent again when it is recreated
            var sentBeforeThisView = lastSentMessageIdLive.value != null
            lastSentMessageIdLive.observe(viewLifecycleOwner){ messageId ->
                if (sentBeforeThisView) {
                    sentBeforeThisView = false
                    return@observe
                }
                val worker = OneTimeWorkRequest.Builder(MessageThreadWorker::class.java)
                    .setInputData(workDataOf("message_id" to messageId)).build()
                workManager.enqueue(worker)
                // Observed with the view lifecycle, so state updates stop with the view while
                // WorkManager keeps the work itself.
                workManager.getWorkInfoByIdLiveData(worker.id)
                    .observe(viewLifecycleOwner, WorkInfoObserver(this@MessageThreadFragment))
            }
            // Each failure event opens its own sheet; the chosen option calls onDelete or onResend
            // with that message.
            sendEvent.observe(viewLifecycleOwner, EventObserver { message ->
                MessageFailedBottomSheet().apply {
                    onDeleteMessageSelected = { onDelete(message) }
                    onResendMessageSelected = { onResend(message) }
                }.show(childFragmentManager, MessageFailedBottomSheet::class.simpleName)
            })
            selectedThreadLive.observe(viewLifecycleOwner){
                // Null emissions are ignored; each non-null one adds another chip and nothing here
                // removes earlier ones.
                it?.apply {
                    val name = fullName
                    binding.chipGroup.addView(
                        (layoutInflater.inflate(
                            R.layout.input_chip,
                            binding.chipGroup,
                            false
                        ) as Chip).apply {
                            text = name
                            isClickable = false
                            isCheckable = false
                            // The listener gets the fragment, the name and this chip so the close
                            // action can act on all three.
                            setOnCloseIconClickListener(NewThreadChipListener(this@MessageThreadFragment, name, this))
                        }
                    )
                    // Clears the search field once a recipient becomes a chip.
                    with(binding.recipientSearchEditText) {
                        hint = ""
                        setText("")
                    }
                }
            }
            errorEventLive.observe(viewLifecycleOwner, BannerObserver(0))
            threadCreatedEventLive.observe(viewLifecycleOwner, BannerObserver(1))
        }
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun onResume() {
        viewModel.refreshMessages()
        // Messages reload before the base class resume logic runs.
        super.onResume()
    }

    inner class BannerObserver<T>(private val index: Int): Observer<T> {
        override fun onChanged(borderContent: T) {
            when(index){
                // Precondition: the value must be an Event whose content is Boolean, otherwise the
                // casts throw; only true content shows a banner.
                defaultIndex-> (borderContent as Event<*>?)?.getContentIfNotHandled().apply {
                    if(this != null && this as Boolean) binding.root.showNotification(getString(R.string.error_banner_content))
                }
                else -> (borderContent as Event<*>?)?.getContentIfNotHandled().apply {
                    if(this != null && this as Boolean){
                        binding.root.showNotification(getString(R.string.error_create_thread_banner_content))
                        // A thread-created event also closes the screen after the banner.
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    /** What the work-state observer reaches the screen through. */
    interface WorkInfoOwner {
        val fragment: MessageThreadFragment
    }

    /**
     * Lets WorkInfoObserver reach this fragment through WorkInfoOwner.
     */
    override val fragment: MessageThreadFragment get() = this
}
