/*
 * Shows a form as a vertical, snapping list of questions and handles the keyboard, scrolling, exit
 * and submit result around it. initAdapter has to run before initUI, because initUI hands the
 * lateinit adapter to the list and the item animator. initUI then wires the layout manager and
 * click handlers, and subscribes to the view model's LiveData for the question list, keyboard
 * visibility, required-question state and submit outcome. The fragment itself is passed to
 * ImeInsetsListener, FormDetailsScrollListener and ScrollToViewObserver, which is why
 * layoutManager, formViewModel, the pending flags and the visible-index getters are internal.
 */
package com.branelor.media.forms_v2.details

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.onboarding.BaseFragment2
import app.onboarding.BaseViewModel2
import app.onboarding.EventObserver
import app.forms.details.FormV2DetailsFragmentArgs as FormDetailsFragmentArgs
import app.forms.details.FormDetailsScrollListener
import app.forms.details.FormDetailsViewModel
import app.forms.details.ImeInsetsListener
import app.forms.details.QuestionAdapter
import app.forms.details.ScrollToViewObserver
import app.forms.databinding.FormSummaryBinding
import app.media.forms.scroll.BlurItemAnimator as FormItemAnimator
import app.media.forms.scroll.SpacingDecoration as FormItemDecoration
import app.media.forms.scroll.CenterSnapHelper as FormSnapHelper
import app.calendar.ui.orFalse
import app.calendar.ui.dpToPx
import app.calendar.ui.hideKeyboard
import app.calendar.ui.openConfirmationDialog
import app.calendar.ui.showNotification
import com.branelor.granbyma.R
import com.branelor.media.forms_v2.details.recyclerview.ScrollingLinearLayoutManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FormV2DetailsFragment : BaseFragment2<FormSummaryBinding>() {
    private val viewModel: FormDetailsViewModel by viewModels { viewModelFactory }
    private val navArgs: FormDetailsFragmentArgs by navArgs()
    internal lateinit var layoutManager: ScrollingLinearLayoutManager
    internal val formViewModel
        get() = viewModel
    private lateinit var individualFormAdapter: QuestionAdapter
    /**
     * Holds the latest value from requiredPendingLiveData; it is set just before the label and
     * notification are updated from it.
     */
    internal var showRequiredPending = false

    /** Set while the list scrolls, so the question under it is selected once it stops. */
    internal var submitPending = false

    override fun initAdapter() {
        // Returns early when the adapter already exists, so a repeated call keeps the same adapter
        // and the list it was given.
        if (!(!::individualFormAdapter.isInitialized)) return
        individualFormAdapter = QuestionAdapter(formViewModel)
    }

    override fun initUI() {
        val form = navArgs.form
        formViewModel.setForm(form)
        binding.title.text = navArgs.form.name

        // From API 30 the window fits system windows and keyboard insets go through
        // ImeInsetsListener. Older versions fall back to ADJUST_RESIZE, which onPause switches
        // back to ADJUST_PAN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.setDecorFitsSystemWindows(true)
            binding.root.setOnApplyWindowInsetsListener(ImeInsetsListener(this))
        } else {
            requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
        }

        layoutManager = ScrollingLinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false,
        )

        with(binding.rvQuestions) {
            // The qualified this is needed: inside with, a bare layoutManager would name the
            // RecyclerView's own property.
            layoutManager = this@FormV2DetailsFragment.layoutManager
            addItemDecoration(FormItemDecoration(96.dpToPx()))
            adapter = individualFormAdapter
            setHasFixedSize(false)
            val formItemAnimator = FormItemAnimator(individualFormAdapter)
            itemAnimator = formItemAnimator
            // The animator is given the list and layout manager only after both are attached to
            // the RecyclerView.
            formItemAnimator.init(this, this@FormV2DetailsFragment.layoutManager)
        }

        FormSnapHelper().init(
            binding.rvQuestions,
            requireActivity()
        )
        binding.rvQuestions.addOnScrollListener(FormDetailsScrollListener(this))

        // Stops parent views from intercepting this list's gestures; returning false still lets
        // the RecyclerView handle the touch itself.
        binding.rvQuestions.setOnTouchListener { view, _ ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            false
        }

        formViewModel.currentQuestionLiveData.observe(viewLifecycleOwner, ScrollToViewObserver(this))

        binding.backButton.setOnClickListener { confirmExit(this) }
        binding.privacyLink.setOnClickListener {
            it.hideKeyboard(requireActivity().currentFocus)
            val destination = resources.getString(R.string.privacy_policy_url)
            val title = resources.getString(R.string.privacy_policy_title)
            findNavController().navigate(
                R.id.action_formsV2DetailsFragment_to_webViewActivity,
                Bundle().apply {
                    putString("url", destination)
                    putString("title", title)
                }
            )
        }
        // Hides the keyboard, waits 100 ms and then posts the scroll, so the scroll runs after the
        // layout has reacted to the keyboard closing. The target is one past lastVisibleIndex. If
        // position 3 is the last one visible in a list of 6, it scrolls to 4. If the final item at
        // position 5 is visible, lastVisibleIndex gives 4, so the target is still 5.
        binding.continueButton.setOnClickListener {
            lifecycleScope.launch {
                it.hideKeyboard(requireActivity().currentFocus)
                delay(100)
                binding.rvQuestions.post {
                    binding.rvQuestions.scrollToPosition(lastVisibleIndex + 1)
                }
            }
        }

        // Follows the same hide-then-wait pattern as continue, but moves focus through the view
        // model instead of scrolling directly.
        binding.skipButton.setOnClickListener {
            lifecycleScope.launch {
                it.hideKeyboard(requireActivity().currentFocus)
                delay(100)
                formViewModel.focusNextAnswer()
            }
        }

        // The callback is tied to the fragment's lifecycle, so system back goes through the same
        // confirmExit check as the back button.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    confirmExit(this@FormV2DetailsFragment)
                }
            }
        )

        formViewModel.questionsLiveData.observe(viewLifecycleOwner, {
            individualFormAdapter.submitList(it)
        })

        // Keeps the layout manager told whether the keyboard is showing.
        formViewModel.keyboardVisibleLiveData.observe(
            viewLifecycleOwner,
            Observer { visible ->
                layoutManager.isKeyboardVisible = visible
            }
        )

        // Each required event jumps the list to that question's index.
        formViewModel.requiredEventLiveData.observe(
            viewLifecycleOwner,
            EventObserver { requiredQuestion ->
                binding.rvQuestions.scrollToPosition(
                    requiredQuestion.index
                )
            }
        )

        // A notification is shown on every true emission, and the label is shown or hidden to
        // match.
        formViewModel.requiredPendingLiveData.observe(
            viewLifecycleOwner,
            Observer { showRequired ->
                this.showRequiredPending = showRequired
                if (this.showRequiredPending) {
                    binding.root.showNotification(R.string.required_questions_error, true)
                }
                binding.requiredPendingLabel.visibility = when (this.showRequiredPending) {
                    true -> View.VISIBLE
                    false -> View.GONE
                }
            }
        )
        // A true value shows the submit error and keeps the screen open. False writes the form
        // name (or an empty string) under formResult for the previous entry, then pops this
        // screen.
        formViewModel.scrollEventLiveData.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { handled ->
                if (handled) {
                    binding.root.showNotification(
                        getString(R.string.submit_form_error),
                        true
                    )
                } else {
                    // Hand the submitted form's name back to the previous screen
                    findNavController().apply {
                        previousBackStackEntry?.savedStateHandle?.set(
                            "formResult",
                            formViewModel.currentForm?.name.orEmpty()
                        )
                    }
                    findNavController().popBackStack()
                }
            }
        }
    }

    /**
     * Steps back one when the first visible position is the adapter's last item. With 5 items and
     * position 4 first, the result is 3.
     */
    internal val firstVisibleIndex: Int
        get() {
            val first = layoutManager.findFirstVisibleItemPosition()
            return if (first == individualFormAdapter.itemCount - 1) {
                first - 1
            } else {
                first
            }
        }

    /**
     * Uses the same rule as firstVisibleIndex: when the last adapter position is visible, the item
     * before it is reported, so the continue button never targets past the end.
     */
    internal val lastVisibleIndex: Int
        get() {
            val last = layoutManager.findLastVisibleItemPosition()
            return if (last == individualFormAdapter.itemCount - 1) {
                last - 1
            } else {
                last
            }
        }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Hides the keyboard, then checks whether any question is invalid. If so, the back stack
         * is popped only from the dialog's confirm action; otherwise it is popped straight away.
         */
        fun confirmExit(fragment: FormV2DetailsFragment) {
            fragment.binding.root.hideKeyboard()
            val invalidQuestions = fragment.formViewModel.questions.value?.any { it.isInvalid() }
            if (invalidQuestions.orFalse()) {
                fragment.requireContext().openConfirmationDialog(
                    titleId = R.string.forms_exit_title,
                    messageId = R.string.forms_exit_message,
                    confirmAction = {
                        fragment.findNavController().popBackStack()
                    }
                )
            } else {
                fragment.findNavController().popBackStack()
            }
        }
    }

    override fun bindViewModel() {
        // Gives the layout's data binding the same view model the fragment observes.
        binding.setViewModel(formViewModel)
    }

    override fun getViewModel(): BaseViewModel2 = formViewModel

    override fun getLayoutResId(): Int {
        return R.layout.form_v2_details_fragment
    }

    /**
     * Below API 30 this undoes the ADJUST_RESIZE that initUI set on the shared activity window,
     * leaving ADJUST_PAN behind.
     */
    override fun onPause() {
        super.onPause()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_PAN)
        }
    }
}
