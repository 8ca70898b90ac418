/*
 * Builds a form screen at runtime and shows its submit status, all driven by four FormsViewModel
 * LiveData streams. A FORMS section writes its forms value into viewModel.formUrl, and each Form
 * that formContents then emits replaces every dynamic view in the container. FormViewBuilder adds
 * views one by one and collects each answer holder in fb.results, and the submit button's listener
 * receives that builder. Loading and submit emissions hide the button and fade a status overlay
 * in, so bSubmit must be built before loadingState emits. The overlay is also animated out through
 * the public animateStatusOverlay, with isLoading set to false.
 */
package com.branelor.media.forms.ui

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.AnimatedVectorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import com.branelor.granbyma.R
import com.branelor.media.forms.provider.repository.api.models.FormFieldTypes
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import app.calendar.ui.getThemeColor
import app.di.Resource
import forms.domain.Form
import app.forms.ui.BackgroundColorUpdater
import app.forms.ui.CheckedChangeListener
import app.forms.ui.ExpandCollapseClickListener
import app.forms.ui.FormViewBuilder
import app.forms.ui.FormsViewModel
import app.forms.ui.AnimationEndCallback as LoadingIconAnimationCallback
import app.forms.ui.RadioSelectionListener
import app.forms.ui.SelectionTextUpdater
import app.forms.ui.StatusVisibilityAnimatorListener
import app.forms.ui.SubmitClickListener
import app.forms.ui.ToggleExpandClickListener
import app.forms.ui.databinding.FormsFragmentBinding
import app.forms.field.FormField
import app.onboarding.BaseFragment2
import app.onboarding.BaseViewModel2
import app.organization.model.SectionModel
import app.organization.model.SectionType
import shared.FieldClickListener

class FormsFragment : BaseFragment2<FormsFragmentBinding>() {
    /**
     * The viewModels delegate creates this lazily with the factory from provideViewModelFactory.
     * The same instance is returned as provideViewModel and bound to the layout, so the base
     * class, the binding and this fragment all share one view model.
     */
    val viewModel: FormsViewModel by viewModels { provideViewModelFactory() }

    /**
     * Assigned only at the end of buildFormContents and replaced on every rebuild. Reading it
     * before the first form is built throws UninitializedPropertyAccessException.
     */
    lateinit var bSubmit: MaterialButton

    override val provideViewModel: BaseViewModel2
        get() = viewModel

    override val layoutRes: Int
        get() = R.layout.forms_fragment

    /**
     * Each observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. Any
     * loadingState emission starts the overlay, whatever its value.
     */
    override fun setupObservers() {
        viewModel.loadingState.observe(viewLifecycleOwner) { updateLoadingState() }
        viewModel.submitResults.observe(viewLifecycleOwner) { updateSubmitState(it) }
        viewModel.organization.observe(viewLifecycleOwner) { updateFieldState(it) }
        viewModel.formContents.observe(viewLifecycleOwner) { buildFormContents(it) }
    }

    override fun bindViewModel() {
        binding.setViewModel(viewModel)
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so views constrained around it do not
     * shift while the overlay shows.
     */
    private fun updateLoadingState() {
        bSubmit.visibility = View.INVISIBLE
        animateStatusOverlay(true)
    }

    /**
     * Only a Loading result starts the looping dots icon; the final result is picked up from
     * errorState when the icon's animation ends.
     */
    private fun updateSubmitState(state: Resource<Any>) {
        if (state is Resource.Loading) {
            binding.bFormsStatusMessage.text = resources.getString(R.string.sending)
            binding.bFormsStatusMessage.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.colorPrimary)
            binding.bFormsStatusMessage.icon =
                ResourcesCompat.getDrawable(resources, R.drawable.avd_three_dots_loading_ic, null)
            // The cast assumes the resource inflates to an AnimatedVectorDrawable; any other
            // drawable type would throw ClassCastException here.
            val drawable = binding.bFormsStatusMessage.icon as AnimatedVectorDrawable
            // The callback is registered before start() so the end of the first run is not missed.
            drawable.registerAnimationCallback(LoadingIconAnimationCallback(this, drawable))
            drawable.start()
        }
    }

    private fun buildFormContents(form: Form) {
        // The first two children are static; everything after them is the previously built form
        binding.clFormsFragmentContainer.removeViews(2, binding.clFormsFragmentContainer.childCount - 2)
        // A new builder is made for each build. It owns the layout, its ConstraintSet, the margins
        // and the results list that collects one FormField per answerable field.
        val fb = FormViewBuilder(requireContext(), binding.clFormsFragmentContainer, form.fontColor)
        // The listener is created before the loop but holds fb, so it sees every result that the
        // loop adds later.
        val clickListener = SubmitClickListener(this, fb, form)

        for (field in form.fields) {
            // Branches run in field order, and each appends its views below what came before. The
            // else branch adds nothing for any value not listed.
            when (field.fieldType) {
                // All five text-like types get the same label-plus-input pair; no per-type input
                // setup is done here.
                FormFieldTypes.INPUT_FIELD,
                FormFieldTypes.TEXT_AREA_FIELD,
                FormFieldTypes.WEBSITE_FIELD,
                FormFieldTypes.PHONE_FIELD,
                FormFieldTypes.EMAIL_FIELD, -> {
                    fb.createTextLabel(field, true, true)
                    fb.createInputField(field, true)
                }
                // A separator is only a label and registers no result.
                FormFieldTypes.TEXT_SEPARATOR -> {
                    fb.createTextLabel(field, true, true)
                }
                // Lays out two columns: a date label and a time label side by side, each with a
                // tap-only input beneath it.
                FormFieldTypes.DATE_FIELD -> {
                    val dateLabel = fb.createTextLabel(field, true, false)
                    dateLabel.maxLines = 2
                    // Falls back to the localized "date" text when the field supplies no label
                    // text.
                    if (dateLabel.text.isEmpty()) {
                        dateLabel.text = dateLabel.resources.getString(R.string.date)
                    }
                    // Every constraint edit first clones the layout's current constraints, so
                    // views placed earlier keep theirs. applyTo then writes the whole set back.
                    fb.constraints.apply {
                        clone(fb.layout)
                        connect(
                            dateLabel.id,
                            ConstraintSet.TOP,
                            fb.getPreviousViewId(),
                            ConstraintSet.BOTTOM,
                            fb.largeMargin,
                        )
                        connect(
                            dateLabel.id,
                            ConstraintSet.LEFT,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.LEFT,
                        )
                        applyTo(fb.layout)
                    }
                    val timeLabel = fb.createTextLabel(field, true, false)
                    timeLabel.text = timeLabel.resources.getString(R.string.time)
                    fb.constraints.apply {
                        clone(fb.layout)
                        connect(timeLabel.id, ConstraintSet.TOP, dateLabel.id, ConstraintSet.TOP)
                        connect(
                            timeLabel.id,
                            ConstraintSet.LEFT,
                            dateLabel.id,
                            ConstraintSet.RIGHT,
                        )
                        connect(
                            timeLabel.id,
                            ConstraintSet.RIGHT,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.RIGHT,
                        )
                        // The chain links both labels to each other and to both parent edges, and
                        // CHAIN_SPREAD splits the free space evenly, which gives the two columns.
                        val chain = intArrayOf(dateLabel.id, timeLabel.id)
                        createHorizontalChain(
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.LEFT,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.RIGHT,
                            chain,
                            null,
                            ConstraintSet.CHAIN_SPREAD,
                        )
                        applyTo(fb.layout)
                    }
                    val dateInput = fb.createInputField(field, false)
                    dateInput.hint = dateInput.resources.getString(R.string.hint_date)
                    // Because the input is not focusable, tapping it opens no keyboard and only
                    // fires the click listener. The 0 here and the 1 on the time input tell
                    // FieldClickListener which of the pair was tapped.
                    dateInput.isFocusable = false
                    dateInput.setOnClickListener(FieldClickListener(0, dateInput, fb))
                    fb.constraints.apply {
                        clone(fb.layout)
                        connect(
                            dateInput.id,
                            ConstraintSet.TOP,
                            dateLabel.id,
                            ConstraintSet.BOTTOM,
                            fb.smallMargin,
                        )
                        // Start and end are pinned to the date label, so the input spans exactly
                        // the date column.
                        connect(dateInput.id, ConstraintSet.START, dateLabel.id, ConstraintSet.START)
                        connect(dateInput.id, ConstraintSet.END, dateLabel.id, ConstraintSet.END)
                        applyTo(fb.layout)
                    }
                    val timeInput = fb.createInputField(field, false)
                    timeInput.hint = timeInput.resources.getString(R.string.hint_time)
                    timeInput.isFocusable = false
                    timeInput.setOnClickListener(FieldClickListener(1, timeInput, fb))
                    fb.constraints.apply {
                        clone(fb.layout)
                        connect(
                            timeInput.id,
                            ConstraintSet.TOP,
                            dateInput.id,
                            ConstraintSet.TOP,
                        )
                        // Pinned to the time label's edges and top-aligned with the date input, so
                        // the two inputs sit level.
                        connect(timeInput.id, ConstraintSet.START, timeLabel.id, ConstraintSet.START)
                        connect(timeInput.id, ConstraintSet.END, timeLabel.id, ConstraintSet.END)
                        applyTo(fb.layout)
                    }
                }
                // Draws a label, then a collapsible row (views[0] is the text, views[1] the icon),
                // a hidden RadioGroup of options and an underline. A tap on the label, the row
                // text or the icon toggles the group.
                FormFieldTypes.DROPDOWN_FIELD -> {
                    val label = fb.createTextLabel(field, true, true)
                    val views = fb.createExpandableRow(field, label.id)
                    val labelText = views[0] as TextView
                    val iconView = views[1] as ImageView
                    labelText.setPadding(0, fb.smallMargin, 0, 0)
                    val rg = RadioGroup(fb.context)
                    // Ids come from the child count before addView. For example, with 12 children
                    // the group gets id 12 and becomes the 13th child, so each new view's id is
                    // unique within this build.
                    rg.id = fb.layout.childCount
                    rg.orientation = LinearLayout.VERTICAL
                    // Starts collapsed; ExpandCollapseClickListener shows and hides it.
                    rg.visibility = View.GONE
                    rg.layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    )
                    fb.layout.addView(rg)
                    fb.constrainBelow(rg.id, margin = 0, aboveViewId = labelText.id)
                    val underline = View(fb.context)
                    underline.id = fb.layout.childCount
                    underline.layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        2,
                    )
                    underline.setBackgroundColor(
                        underline.resources.getColor(
                            R.color.mediumGray,
                            null,
                        ),
                    )
                    fb.layout.addView(underline)
                    // The underline sits below the group, so expanding the group pushes it down.
                    fb.constrainBelow(underline.id, fb.smallMargin, rg.id)
                    for (radioItem in field.items) {
                        // Items with an empty name are skipped, so no blank option appears.
                        if (radioItem.name.isNotEmpty()) {
                            val btn = fb.createRadioButton(radioItem.name)
                            rg.addView(btn)
                        }
                    }
                    val clickToggle = ExpandCollapseClickListener(
                        fb,
                        underline,
                        labelText,
                        rg,
                        iconView,
                    )
                    label.setOnClickListener(clickToggle)
                    iconView.setOnClickListener(clickToggle)
                    labelText.setOnClickListener(clickToggle)
                    // The RadioGroup itself is stored as the field's value holder.
                    fb.results.add(FormField(field.name, rg))
                    // The listener gets the same views as the toggle, so choosing an option can
                    // update the row text and icon and fold the group back.
                    rg.setOnCheckedChangeListener(
                        RadioSelectionListener(
                            fb,
                            rg,
                            labelText,
                            field,
                            underline,
                            iconView,
                        ),
                    )
                }
                // Draws a label and a collapsible row over a hidden vertical list of checkboxes.
                // The row text shows the current selection and is itself registered as the field's
                // result.
                FormFieldTypes.CHECKBOX_FIELD -> {
                    val label = fb.createTextLabel(field, true, true)
                    val views = fb.createExpandableRow(field, label.id)
                    val labelText = views[0] as TextView
                    val iconView = views[1] as ImageView
                    // Only the top padding changes; the existing start, end and bottom padding are
                    // kept.
                    labelText.setPadding(
                        labelText.paddingStart,
                        fb.smallMargin,
                        labelText.paddingEnd,
                        labelText.paddingBottom,
                    )
                    val container = LinearLayout(fb.context)
                    container.id = fb.layout.childCount
                    container.visibility = View.GONE
                    container.orientation = LinearLayout.VERTICAL
                    container.layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        )
                    fb.layout.addView(container)
                    fb.constrainBelow(container.id, fb.smallMargin, labelText.id)
                    // One list per checkbox field, shared by every box's updater, so all boxes add
                    // to and read the same selection.
                    val selectedItems = ArrayList<String>()
                    for (checkItem in field.items) {
                        if (checkItem.name.isNotEmpty()) {
                            val updateCb =
                                SelectionTextUpdater(
                                    fb,
                                    selectedItems,
                                    labelText,
                                    field,
                                )
                            val box = MaterialCheckBox(
                                fb.context,
                                null,
                                R.attr.checkBoxStyleOutline,
                            )
                            box.text = checkItem.name
                            val lp =
                                ConstraintLayout.LayoutParams(
                                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                                )
                            // The bottom margin spaces consecutive boxes apart.
                            lp.setMargins(0, 0, 0, fb.mediumMargin)
                            box.layoutParams = lp
                            box.setOnCheckedChangeListener(CheckedChangeListener(fb, checkItem, updateCb))
                            container.addView(box)
                        }
                    }
                    val toggleListener = ToggleExpandClickListener(fb, container, iconView)
                    labelText.setOnClickListener(toggleListener)
                    label.setOnClickListener(toggleListener)
                    iconView.setOnClickListener(toggleListener)
                    // The row text, which SelectionTextUpdater rewrites, is what is stored for
                    // this field.
                    fb.results.add(FormField(field.name, labelText))
                }
                // An always-visible group with exactly two options, yes first and then no, and no
                // collapse behaviour.
                FormFieldTypes.YES_NO_FIELD -> {
                    fb.createTextLabel(field, true, true)
                    val rg = RadioGroup(fb.context)
                    // Taken before the group is added to the layout. The buttons go into the
                    // group, not the layout, so they do not change the count.
                    rg.id = fb.layout.childCount
                    rg.orientation = LinearLayout.VERTICAL
                    rg.layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    )
                    val mb = fb.createRadioButton(rg.resources.getString(R.string.yes))
                    rg.addView(mb)
                    val mb2 = fb.createRadioButton(rg.resources.getString(R.string.no))
                    rg.addView(mb2)
                    fb.layout.addView(rg)
                    // No aboveViewId is given, so the builder's default anchor is used.
                    fb.constrainBelow(rg.id, 0)
                    fb.results.add(FormField(field.name, rg))
                }
                else -> Unit
            }
        }
        // The submit button is always added last, so it ends up below every field.
        bSubmit =
            MaterialButton(fb.context, null).apply {
                id = fb.layout.childCount
                text = resources.getString(R.string.submit)
                layoutParams =
                    ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    )
                // Only the horizontal padding is widened; the top and bottom padding keep the
                // button's defaults.
                setPadding(
                    fb.xxLargeMargin,
                    paddingTop,
                    fb.xxLargeMargin,
                    paddingBottom,
                )
            }
        fb.layout.addView(bSubmit)
        fb.constrainBelow(bSubmit.id, fb.largeMargin)
        bSubmit.setOnClickListener(clickListener)
    }

    /**
     * Sections of any other type are ignored. For a FORMS section the app bar is expanded, the
     * footer shows its name and its forms value is handed to the view model.
     */
    private fun updateFieldState(section: SectionModel) {
        if (section.type == SectionType.FORMS) {
            binding.appBar.setExpanded(true)
            binding.footerView.text = section.name
            viewModel.formUrl.value = section.forms
        }
    }

    /**
     * With isLoading true, the background fades from transparent to the theme background at alpha
     * 230 and the status message fades from 0 to 1 over 300 ms. With false, both run in reverse
     * over 250 ms. The duration is set on the outer set, so both child animations use it.
     */
    fun animateStatusOverlay(isLoading: Boolean) {
        AnimatorSet().apply {
            duration = if (isLoading) 300L else 250L
            addListener(StatusVisibilityAnimatorListener(this@FormsFragment, isLoading))
            playTogether(
                ValueAnimator().apply {
                    val base = requireContext().getThemeColor(android.R.attr.colorBackground)
                    // For example, a theme background of 0xFFFAFAFA becomes 0xE6FAFAFA, since 230
                    // is 0xE6, giving a mostly opaque overlay.
                    val tinted = Color.argb(
                        230,
                        Color.red(base),
                        Color.green(base),
                        Color.blue(base),
                    )
                    // With isLoading true this runs from TRANSPARENT to tinted, and with false
                    // from tinted to TRANSPARENT.
                    setIntValues(if (!isLoading) tinted else Color.TRANSPARENT, if (isLoading) tinted else Color.TRANSPARENT)
                    // ArgbEvaluator blends each colour channel separately; plain int interpolation
                    // would jump through unrelated colours.
                    setEvaluator(ArgbEvaluator())
                    addUpdateListener(BackgroundColorUpdater(this@FormsFragment))
                },
                AnimatorSet().apply {
                    play(
                        ObjectAnimator.ofFloat(
                            binding.bFormsStatusMessage,
                            View.ALPHA,
                            if (isLoading) 0f else 1f,
                            if (isLoading) 1f else 0f,
                        ),
                    )
                },
            )
            // StatusVisibilityAnimatorListener was added before start so it receives the set's
            // start and end events.
            start()
        }
    }

    companion object {
        const val FRAGMENT_ID = 0
    }
}
