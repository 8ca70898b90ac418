/*
 * Drives the assignment submission screen: it loads the assignment named by the navigation
 * arguments into SubmitAssignmentViewModel, binds the layout to it, and reacts to the view model's
 * LiveData by showing or hiding content, changing the submit button label, showing notifications
 * and navigating up. The cancel button opens an attachment bottom sheet seeded with the current
 * attachments, and the sheet's callbacks feed new picks back into the view model. Message events
 * enqueue a WorkManager job whose state SubmitWorkObserver follows. Back presses go to the view
 * model first, and the screen leaves only through the submitEnabledLiveData observer.
 */
package com.branelor.app.submit_assignment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.branelor.app.submit_assignment.worker.AssignmentMessageThreadWorker
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.granbyma.R
import app.attachments.AttachmentDialogFragment as AttachmentsBottomSheet
import app.attachments.Link
import app.attachments.source.AttachmentType
import app.attachments.source.AttachmentUI
import app.attachments.source.FileType
import app.onboarding.BaseFragment2
import app.onboarding.BaseViewModel2
import app.submit_assignment.AttachmentListAdapter
import app.submit_assignment.SubmissionAction
import app.submit_assignment.SubmitAssignmentFragmentArgs
import app.submit_assignment.SubmitAssignmentViewModel
import app.submit_assignment.SubmitAttachmentsAction
import app.submit_assignment.SubmitWorkObserver
import app.submit_assignment.databinding.AssignmentSubmissionBinding
import app.calendar.ui.hideKeyboard
import app.calendar.ui.openConfirmationDialog
import app.calendar.ui.showNotification
import com.branelor.core_ui.customviews.ExpandableTextView

class SubmitAssignmentFragment :
    BaseFragment2<AssignmentSubmissionBinding>() {
    /**
     * Built through the factory from BaseFragment2 and also handed to the layout binding and the
     * attachment adapter, so all of them share one instance.
     */
    val viewModel by viewModels<SubmitAssignmentViewModel> { viewModelFactory }
    private val navArgs by navArgs<SubmitAssignmentFragmentArgs>()
    /**
     * Lazy so requireContext() runs only on first use, from the message event observer, once the
     * fragment is attached.
     */
    private val workManager by lazy { WorkManager.getInstance(requireContext()) }
    /**
     * Assigned in setupViews; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: AttachmentListAdapter

    override fun getLayoutResId(): Int =
        R.layout.submit_assignment_fragment
    override fun getNavViewModel(): BaseViewModel2 =
        viewModel
    val fragment get() = this

    /**
     * Starts the fetch, then gives the binding its lifecycle owner, which lets LiveData
     * expressions in the layout refresh on their own.
     */
    override fun onBindingReady() {
        val assignmentId = navArgs.assignmentId
        viewModel.initFetchAssignment(assignmentId)
        this.binding.lifecycleOwner = this
        this.binding.setViewModel(viewModel)
    }

    override fun setupViews() {
        // Tapping either the instructions or the attachment list collapses both.
        this.binding.instructionsText.setOnClickListener { clearAttachments() }
        this.binding.attachmentList.setOnClickListener { clearAttachments() }

        // Asks for confirmation before leaving, otherwise navigates up right away
        viewModel.submitEnabledLiveData
            .observe(viewLifecycleOwner) {
                // True means there is work to keep, so the confirmation dialog and its
                // SubmitAttachmentsAction decide what happens next; false leaves the screen
                // without asking.
                if (it) {
                    requireContext().openConfirmationDialog(
                        R.string.create_exit_title,
                        R.string.create_exit_message,
                        SubmitAttachmentsAction(this)
                    )
                } else {
                    findNavController().navigateUp()
                }
            }

        viewModel.assignment
            .observe(viewLifecycleOwner) {
                // A null assignment or an empty id hides the whole root: id "" gives GONE, id "a1"
                // gives VISIBLE. Null attachments become an empty list.
                this.binding.root.visibility = if (it?.id.orEmpty().isNotEmpty()) View.VISIBLE else View.GONE
                this.binding.attachmentList.setAttachments(it?.attachments.orEmpty())
            }

        viewModel.expandedLiveData
            .observe(viewLifecycleOwner) {
                // Turns the icon to 180 degrees when expanded and back to 0 otherwise, over 300
                // ms; null counts as collapsed.
                this.binding.fileRequiredIcon.animate().rotation(
                    if (it == true)
                        180f
                    else
                        0f
                ).setDuration(300).start()
                // The teacher's attachments open with it (the list's own expanded state lists only
                // the first).
                this.binding.attachmentList.toggleExpanded(it != true)
            }

        viewModel.messageIdLiveData
            .observe(viewLifecycleOwner) {
                this.binding.root.showNotification(
                    it,
                    true
                )
            }

        viewModel.successMessageIdLiveData
            .observe(viewLifecycleOwner){
                // A null message id returns early, so neither the notification nor the navigation
                // happens.
                this.binding.root.showNotification(it ?: return@observe)
                findNavController().navigateUp()
            }


        viewModel.loadingLiveData.observe(
            viewLifecycleOwner
        ) {
            // Any non-null value hides the keyboard, whatever it is; only null is skipped.
            it?.let {
                this.binding.root.hideKeyboard()
            }
        }

        adapter = AttachmentListAdapter(viewModel)
        this.binding.attachmentsList.adapter = adapter

        viewModel.attachmentsLiveData
            .observe(viewLifecycleOwner) { adapter.submitList(it) }

        this.binding.cancelButton.setOnClickListener {
            val fragmentManager = parentFragmentManager
            // Only FILE entries go to the sheet as Attachment objects; a null url fills both url
            // fields with "" and a null name becomes "". A null list value yields an empty list.
            val attachments = viewModel.attachmentsLiveData.value
                ?.filter { it.attachmentType == AttachmentType.FILE }
                ?.map {
                    Attachment(
                        it.id,
                        it.url ?: "",
                        it.url ?: "",
                        it.fileName ?: "",
                        it.fileType.toString()
                    )
                }
                ?: emptyList<Attachment>()

            // LINK entries become Link objects the same way, so the sheet gets files and links as
            // two separate lists.
            val links = viewModel.attachmentsLiveData.value
                ?.filter { it.attachmentType == AttachmentType.LINK }
                ?.map {
                    Link(it.url ?: "")
                } ?: emptyList<Link>()

            AttachmentsBottomSheet().apply {
                attachmentListener = { attachment ->
                    if (attachment != null) {
                        val submitViewModel = this@SubmitAssignmentFragment.viewModel
                        submitViewModel.addAttachment(submitViewModel.mapper.toAttachmentUI(attachment))
                    }
                }
                linkListener = { link ->
                    if (link != null) {
                        // A link has no separate id or name, so its url fills the first three
                        // fields and both type fields are set to LINK.
                        this@SubmitAssignmentFragment.viewModel.addAttachment(
                            AttachmentUI(link.url, link.url, link.url, AttachmentType.LINK, FileType.LINK)
                        )
                    }
                }
            }
                .apply {
                    // Arguments are set before show(), so the sheet has them when it is created;
                    // the lists are wrapped in ArrayList because putParcelableArrayList takes one.
                    arguments = Bundle().apply {
                        putParcelableArrayList(
                            "attachmentsList", ArrayList(attachments)
                        )
                        putParcelableArrayList(
                            "linksList", ArrayList(links)
                        )
                        putString("sectionName", "assignments")
                    }
                    show(fragmentManager, "javaClass")
                }
        }

        viewModel.actionTypeLiveData.observe(
            viewLifecycleOwner
        ) {
            // Any other value, null included, falls back to the plain submit label.
            when (it) {
                SubmissionAction.Submit -> this.binding.submitButton.text =
                    getString(R.string.submit)
                SubmissionAction.Resubmit -> this.binding.submitButton.text =
                    getString(R.string.resubmit)
                SubmissionAction.MarkAsDone -> this.binding.submitButton.text =
                    getString(R.string.mark_as_done)
                else -> this.binding.submitButton.text =
                    getString(R.string.submit)
            }
        }

        // Enqueues the message thread worker and follows its state
        viewModel.messageEventLiveData.observe(viewLifecycleOwner) { event ->
            val messageId = event?.getContentIfNotHandled() ?: return@observe
            val workRequest = OneTimeWorkRequestBuilder<AssignmentMessageThreadWorker>()
                .setInputData(Data.Builder().putString("message_id", messageId).build())
                .build()

            // Every unhandled message event enqueues a new one-shot worker with the event content as
            // "message_id". The observer below tracks only that request's state.
            workManager.enqueue(workRequest)
            // Observed with viewLifecycleOwner, so tracking stops when the view is destroyed even
            // if the work is still running.
            workManager.getWorkInfoByIdLiveData(workRequest.id)
                .observe(viewLifecycleOwner, SubmitWorkObserver(this@SubmitAssignmentFragment))
        }

        viewModel.submitEventLiveData.observe(viewLifecycleOwner) {
            // The error banner shows only when the event content comes back as true; null or false
            // shows nothing.
            if (it?.getContentIfNotHandled() == true) {
                this.binding.root.showNotification(getString(R.string.error_banner_content), true)
            }
        }

        // Registered with the fragment as owner, so the callback goes away when the fragment is
        // destroyed; it never navigates itself, leaving that to the submitEnabledLiveData
        // observer.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.updateSubmitEnabled()
                }
            }
        )
    }

    override fun onViewBound() {}

    /**
     * Collapses the attachment list and the instructions together; the instructions only toggle
     * when expanded, so repeated calls leave them collapsed.
     */
    private fun clearAttachments() {
        this.binding.attachmentList.collapse()
        this.binding.instructionsText.collapse()
    }
}

/** Folds the instructions back to their collapsed lines (a no-op when already collapsed). */
private fun ExpandableTextView.collapse() {
    if (!isCollapsed) toggleExpansion()
}
