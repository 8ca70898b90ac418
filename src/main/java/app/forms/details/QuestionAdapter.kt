/*
 * Shows a form's questions as a RecyclerView list with one row type per question kind, plus one
 * blank row after the last question. The adapter picks the row type from the QuestionUI subclass
 * at each position, inflates the matching data-bound layout, and fills it on bind. User actions go
 * either through listener objects built on each bind or, for typed text and slider moves, straight
 * to the shared FormDetailsViewModel. Opening or closing a dropdown is a partial rebind:
 * toggleSelection sends a Boolean payload that the payload overload of onBindViewHolder applies on
 * its own. Each question row also draws a shared counter and a blur effect, which depend on its
 * position.
 */
package app.forms.details

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import app.adapter.BaseListAdapter
import app.adapter.BaseViewHolder
import app.calendar.ui.orZero
import app.calendar.ui.isPositiveInt
import app.calendar.ui.isZeroOrNull
import app.forms.databinding.EmptyFormBinding as FormEmptyItemBinding
import app.forms.databinding.FormDetailsBinding as FormQuestionMultipleOptionItemBinding
import app.forms.databinding.FormOptionsBinding as FormQuestionMultipleSelectItemBinding
import app.forms.databinding.FormSliderBinding as FormQuestionScaleOptionItemBinding
import app.forms.databinding.FormRadioBinding as FormQuestionSingleOptionItemBinding
import app.forms.databinding.FormRadioOptionsBinding as FormQuestionSingleSelectItemBinding
import app.forms.databinding.FormTextInputBinding as FormQuestionTextItemBinding
import app.forms.databinding.ChoiceRadioItemBinding as SingleOptionListItemBinding
import app.forms.databinding.ChoiceRadioButtonBinding as SingleSelectionItemBinding
import app.forms.details.models.ChoiceItem
import app.quiz.answer.QuestionUI
import com.branelor.granbyma.R
import com.branelor.media.forms_v2.details.recyclerview.GradientBlurLayout

class QuestionAdapter(
    val viewModel: FormDetailsViewModel,
) : BaseListAdapter<QuestionUI, BaseViewHolder>(diffCallback) {

    /**
     * Outside object told when holders are attached and recycled. It stays null until the caller
     * sets it.
     */
    var attachListener: AttachListener? = null

    /**
     * Checks for the last position before reading currentList, because that position is the blank
     * row added by getItemCount and has no matching list entry. A QuestionUI subtype not listed
     * here throws.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == itemCount - 1) return EMPTY_ITEM
        return when (currentList[position]) {
            is QuestionUI.QuestionInputState -> TEXT_INPUT_ITEM
            is QuestionUI.SingleChoiceQuestion -> SINGLE_CHOICE_DROPDOWN_ITEM
            is QuestionUI.CheckboxQuestion -> MULTI_OPTION_DROPDOWN_ITEM
            is QuestionUI.RadioQuestion -> SINGLE_CHOICE_RADIOBUTTON_ITEM
            is QuestionUI.CompactCheckboxQuestion -> MULTI_OPTION_RADIOBUTTON_ITEM
            is QuestionUI.ScaleQuestion -> QUANTITATIVE_SCALE_ITEM
            else -> throw IllegalStateException()
        }
    }

    /**
     * Example: 3 questions give a count of 4, and the blank row is at position 3. An empty list
     * stays at 0, so an empty form shows no blank row.
     */
    override fun getItemCount(): Int {
        // An empty item is always added at the end of a non-empty list
        return if (super.getItemCount().isPositiveInt()) super.getItemCount() + 1 else super.getItemCount()
    }

    override fun createHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder = with(LayoutInflater.from(parent.context)) {
        when (viewType) {
            TEXT_INPUT_ITEM -> TextQuestionHolder(
                DataBindingUtil.inflate(
                    this,
                    R.layout.form_question_text_item,
                    parent,
                    false
                )
            ).apply {
                binding.presenter = viewModel
            }
            SINGLE_CHOICE_DROPDOWN_ITEM -> SingleOptionHolder(
                DataBindingUtil.inflate(
                    this,
                    R.layout.form_question_single_option_item,
                    parent,
                    false
                )
            )
            MULTI_OPTION_DROPDOWN_ITEM -> MultipleOptionHolder(
                DataBindingUtil.inflate(
                    this,
                    R.layout.form_question_multiple_option_item,
                    parent,
                    false
                )
            )
            SINGLE_CHOICE_RADIOBUTTON_ITEM -> SingleSelectHolder(
                DataBindingUtil.inflate(
                    this,
                    R.layout.form_question_single_select_item,
                    parent,
                    false
                )
            )
            MULTI_OPTION_RADIOBUTTON_ITEM -> MultipleSelectHolder(
                DataBindingUtil.inflate(
                    this,
                    R.layout.form_question_multiple_select_item,
                    parent,
                    false
                )
            )
            QUANTITATIVE_SCALE_ITEM -> ScaleHolder(
                DataBindingUtil.inflate(
                    this,
                    R.layout.form_question_scale_option_item,
                    parent,
                    false
                )
            )
            EMPTY_ITEM -> EmptyHolder(
                DataBindingUtil.inflate(
                    this,
                    R.layout.form_empty_item,
                    parent,
                    false
                )
            )
            // Unknown view types fall back to the single select layout
            else -> SingleSelectHolder(
                DataBindingUtil.inflate(
                    this,
                    R.layout.form_question_single_select_item,
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // With no payload this falls back to a full bind. Payloads come from toggleSelection, and
        // only the last one counts, so the latest toggle wins when several are merged. A payload
        // that is not a Boolean, or a holder that is not a SingleOptionHolder, changes nothing.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (payloads.last() is Boolean && holder is SingleOptionHolder) {
                val isExpanded = payloads.last() as Boolean
                holder.binding.radioGroup.isVisible = isExpanded
                // The keyboard is asked to show only while the option list is hidden.
                viewModel.setKeyboardVisible(!holder.binding.radioGroup.isVisible)
            }
        }
    }

    /**
     * Each branch casts the item at this position to the type that getItemViewType matched to this
     * holder class. If the list and the view type disagree, the cast throws.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder is TextQuestionHolder) {
            val item = currentList[position] as QuestionUI.QuestionInputState

            holder.updateCounter()

            holder.binding.formState = item
            // The length filter is only set when maxLength is positive. Zero or a negative value
            // removes any earlier length filter and keeps the field's other filters.
            if (item.maxLength.isPositiveInt()) {
                val filterArray: Array<InputFilter> =
                    arrayOf(InputFilter.LengthFilter(item.maxLength))
                holder.binding.etAnswerResponse.filters = filterArray

            } else {
                holder.binding.etAnswerResponse.filters = holder.binding.etAnswerResponse.filters
                    .filterNot { it is InputFilter.LengthFilter }.toTypedArray()
            }
        } else if (holder is SingleSelectHolder) {
            val item = currentList[position] as QuestionUI.RadioQuestion
            holder.updateCounter()
            holder.binding.model = item

            // Holders are reused, so old buttons are removed before the current choices are added
            // again.
            with(item.choices) {
                holder.binding.radioGroup.removeAllViews()
                forEach {
                    with(holder.binding) {
                        val radioButtonBinding = DataBindingUtil.inflate<SingleSelectionItemBinding>(
                            LayoutInflater.from(radioGroup.context),
                            R.layout.single_selection_item, radioGroup, false
                        )
                        val radioButton = radioButtonBinding.root
                        // Each button gets a newly generated id, so ids stay distinct across
                        // rebuilt rows.
                        val radioId = View.generateViewId()
                        radioButton.id = radioId
                        radioButtonBinding.choiceState = it
                        radioButtonBinding.text1.text = it.text

                        radioButtonBinding.text1.setOnClickListener(
                            RadioChoiceClickListener(
                                it,
                                holder,
                                item
                            )
                        )
                        radioGroup.addView(radioButtonBinding.root)
                    }
                }
            }
        } else if (holder is SingleOptionHolder) {
            val item = currentList[position] as QuestionUI.SingleChoiceQuestion
            holder.updateCounter()
            holder.binding.model = item

            // The dropdown text and its end icon get the same listener type, and the two differ
            // only in the first argument.
            holder.binding.dropdownMenu.setOnClickListener(
                DropdownClickListener(
                    0,
                    holder,
                    item
                )
            )

            holder.binding.menu.setEndIconOnClickListener(
                DropdownClickListener(
                    1,
                    holder,
                    item
                )
            )

            with(item.choices) {
                // Shows the first selected choice's text, or null when no choice is selected.
                holder.binding.dropdownMenu.setText(this.find { it.isSelected }?.text)
                holder.binding.radioGroup.removeAllViews()
                forEach {
                    with(holder.binding) {
                        val radioButtonBinding = DataBindingUtil.inflate<SingleOptionListItemBinding>(
                            LayoutInflater.from(radioGroup.context),
                            R.layout.single_option_list_item, radioGroup, false
                        )
                        val radioButton = radioButtonBinding.root
                        val radioId = View.generateViewId()
                        radioButton.id = radioId
                        radioButtonBinding.choiceState = it
                        radioButtonBinding.text1.text = it.text

                        radioButtonBinding.text1.setOnClickListener(
                            RadioOptionClickListener(
                                it,
                                holder,
                                item
                            )
                        )
                        radioGroup.addView(radioButtonBinding.root)
                    }
                }
            }

            // Taken from the item, so a full rebind keeps the expanded state that toggleSelection
            // flipped.
            holder.binding.radioGroup.isVisible = item.isExpanded
        } else if (holder is MultipleSelectHolder) {
            val item = currentList[position] as QuestionUI.CompactCheckboxQuestion
            holder.updateCounter()
            holder.binding.model = item
            // A new OptionsAdapter is built and given the choices on every bind, so the inner list
            // always reflects this item.
            holder.binding.recyclerList.also {
                val adapter = OptionsAdapter(
                    selectionMode = 3,
                    question = item,
                    viewModel,
                    SingleChoiceSelectListener(holder, item)
                )
                adapter.submitList(item.choices)
                it.adapter = adapter
            }
        } else if (holder is MultipleOptionHolder) {
            val item = currentList[position] as QuestionUI.CheckboxQuestion

            holder.updateCounter()
            holder.binding.model = item

            holder.binding.dropdownMenu.setOnClickListener(
                MultipleDropdownClickListener(
                    0,
                    holder,
                    item
                )
            )

            holder.binding.menu.setEndIconOnClickListener(
                MultipleDropdownClickListener(
                    1,
                    holder,
                    item
                )
            )

            holder.binding.recyclerList.also {
                val adapter = OptionsAdapter(
                    selectionMode = 1,
                    question = item,
                    viewModel,
                    MultipleChoiceToggleListener(holder, item)
                )
                adapter.submitList(item.choices)
                it.adapter = adapter
            }

        } else if (holder is ScaleHolder) {
            val item = currentList[position] as QuestionUI.ScaleQuestion
            holder.updateCounter()
            holder.binding.model = item

            // The previous listeners are removed before new ones are added. Without this, a reused
            // holder would build up listeners that still act on items it showed earlier.
            holder.layoutListener?.let { holder.binding.slider.removeOnLayoutChangeListener(it) }
            holder.layoutListener = SliderLayoutChangeListener(
                holder,
                item
            ).also { holder.binding.slider.addOnLayoutChangeListener(it) }

            holder.changeListener?.let { holder.binding.slider.removeOnChangeListener(it) }
            holder.changeListener = SliderChangeListener(holder, item)
                .also { holder.binding.slider.addOnChangeListener(it) }
        }
    }

    /**
     * Called from onViewAttachedToWindow and from onViewRecycled. A view that is only detached
     * from the window does not trigger onDetached.
     */
    interface AttachListener {
        fun onAttached(holder: BaseViewHolder)
        fun onDetached(holder: BaseViewHolder)
    }

    /**
     * The attach listener hears about a holder before the holder's own stop call runs.
     * onViewAttachedToWindow keeps the same order with start.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        attachListener?.onDetached(holder)
        holder.stop()
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        attachListener?.onAttached(holder)
        holder.start()
    }

    @SuppressLint("ClickableViewAccessibility")
    inner class TextQuestionHolder(val binding: FormQuestionTextItemBinding) : QuestionHolder(binding) {
        init {
            binding.etAnswerResponse.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    val item = currentList[bindingAdapterPosition] as QuestionUI.QuestionInputState
                    if (item.maxLength.isPositiveInt()) {
                        // Uses the item's answer length, not the Editable passed in. Example: with
                        // maxLength 10 and a 10-character answer, 10 - 10 = 0, so the limit error
                        // is shown.
                        val errorVisible =
                            (item.maxLength - item.answer.length.orZero()).isZeroOrNull()
                        binding.defaultTextInputLayout.isErrorEnabled = errorVisible
                        binding.defaultTextInputLayout.error =
                            if (errorVisible) binding.root.context.getString(R.string.char_limit_reached) else ""
                    }
                    // Runs on every text change, whether or not a length limit is set.
                    viewModel.updateNavigation(item)
                }
            })
            // Together with the scrolling movement method, this lets a long answer scroll inside
            // the field, because the parent list does not take over the drag.
            binding.etAnswerResponse.setOnTouchListener(DisallowInterceptTouchListener)
            binding.etAnswerResponse.movementMethod = ScrollingMovementMethod()
            // Done, or releasing the back key, clears focus and consumes the event. Any other
            // action is passed on.
            binding.etAnswerResponse.setOnEditorActionListener { _, actionId, event ->
                when {
                    actionId == EditorInfo.IME_ACTION_DONE -> {
                        binding.etAnswerResponse.clearFocus()
                        true
                    }
                    event?.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP -> {
                        binding.etAnswerResponse.clearFocus()
                        true
                    }
                    else -> false
                }
            }
        }
    }

    inner class SingleSelectHolder(
        val binding: FormQuestionSingleSelectItemBinding,
    ) : QuestionHolder(binding) {

    }

    inner class MultipleSelectHolder(
        val binding: FormQuestionMultipleSelectItemBinding,
    ) : QuestionHolder(binding) {

    }

    inner class SingleOptionHolder(
        val binding: FormQuestionSingleOptionItemBinding,
    ) : QuestionHolder(binding) {
        /**
         * The Boolean payload makes the adapter only show or hide the option list, with no full
         * rebind. Reading the position from the holder targets the row that was tapped.
         */
        fun toggleSelection(holder: SingleOptionHolder, item: QuestionUI.SingleChoiceQuestion) {
            item.isExpanded = !item.isExpanded
            notifyItemRangeChanged(
                holder.bindingAdapterPosition,
                1,
                item.isExpanded
            )
        }

        fun toggleSelection(item: QuestionUI.SingleChoiceQuestion) = toggleSelection(this, item)
    }

    inner class MultipleOptionHolder(
        val binding: FormQuestionMultipleOptionItemBinding,
    ) : QuestionHolder(binding) {
        val options: MutableList<ChoiceItem> = mutableListOf()
    }

    inner class ScaleHolder(
        val binding: FormQuestionScaleOptionItemBinding,
    ) : QuestionHolder(binding) {
        /**
         * Kept so the next bind can remove exactly these listeners from the slider.
         */
        internal var layoutListener: SliderLayoutChangeListener? = null
        internal var changeListener: SliderChangeListener? = null

        /**
         * Stores the value in the model, then puts the tooltip over the thumb. Example: with a
         * range of 0..10, a value of 5, a track width of 400 and a side padding of 24, the thumb
         * sits at 200 + 24 = 224, and a tooltip 40 wide gets x = 204. In RTL a value of 2 moves to
         * 0.8 of the track.
         */
        fun onSliderChanged(holder: ScaleHolder, item: QuestionUI.ScaleQuestion, value: Float) {
            viewModel.updateNavigation(item)
            holder.binding.model?.value = value.toInt()
            holder.binding.toolTip.text = value.toInt().toString()
            val offset = holder.binding.slider.trackSidePadding
            val ratio = (value - holder.binding.slider.valueFrom) /
                    (holder.binding.slider.valueTo - holder.binding.slider.valueFrom)
            val move = if (holder.binding.root.layoutDirection ==
                View.LAYOUT_DIRECTION_RTL
            ) 1.0f - ratio else ratio
            val trackPadding = (holder.binding.slider.trackWidth.times(move)).toInt().plus(
                offset
            )
            val delta = holder.binding.toolTip.width.div(2)
            holder.binding.toolTip.x = trackPadding.minus(delta).toFloat()
            // Each end label is hidden while the thumb sits at that end.
            holder.binding.valueFrom.isVisible = value != holder.binding.slider.valueFrom
            holder.binding.valueTo.isVisible =
                value != holder.binding.slider.valueTo
        }

        fun onSliderChanged(item: QuestionUI.ScaleQuestion, value: Float) = onSliderChanged(this, item, value)
    }

    inner class EmptyHolder(
        binding: FormEmptyItemBinding,
    ) : BaseViewHolder(binding)


    abstract inner class QuestionHolder(
        binding: ViewDataBinding,
    ) : BaseViewHolder(binding) {
        /** Lets the listeners reach the adapter's view model through the holder. */
        val adapter: QuestionAdapter
            get() = this@QuestionAdapter
        /**
         * Found by id in whichever layout was inflated, so every question layout needs these three
         * ids.
         */
        val content = binding.root.findViewById<View>(R.id.content)
        val counterView = binding.root.findViewById<AppCompatTextView>(R.id.questionsCounter)
        val blurLayout = binding.root.findViewById<GradientBlurLayout>(R.id.blurLayout).apply {
            targetView = binding.root
        }

        /**
         * Subtracts one from itemCount so the blank row is not counted. Position 0 is fully
         * visible. Every later row is dimmed to 0.2, blurred with a radius of 20 and has its
         * counter hidden. Example: with 5 questions (itemCount 6), position 2 shows 3 and 5 in the
         * counter text.
         */
        fun updateCounter() {
            val questionsNumber = itemCount.minus(1)
            blurLayout.isVisible = bindingAdapterPosition != 0
            if (bindingAdapterPosition == 0) {
                counterView.alpha = 1.0f
                content.alpha = 1.0f
            } else {
                counterView.alpha = 0f
                content.alpha = 0.2f
                blurLayout.setBlurRadius(20)
            }
            counterView.text = String.format(
                itemView.resources.getString(R.string.question_counter),
                bindingAdapterPosition.plus(1),
                questionsNumber
            )
        }
    }

    companion object {
        /**
         * These are view type ids returned by getItemViewType. EMPTY_ITEM marks only the extra
         * last row.
         */
        const val TEXT_INPUT_ITEM = 0
        const val SINGLE_CHOICE_DROPDOWN_ITEM = 1
        const val MULTI_OPTION_DROPDOWN_ITEM = 2
        const val SINGLE_CHOICE_RADIOBUTTON_ITEM = 3
        const val MULTI_OPTION_RADIOBUTTON_ITEM = 4
        const val QUANTITATIVE_SCALE_ITEM = 5
        const val EMPTY_ITEM = 6

        /**
         * Items with the same id are treated as the same row, and their contents are compared with
         * equals.
         */
        val diffCallback = object : DiffUtil.ItemCallback<QuestionUI>() {
            override fun areItemsTheSame(oldItem: QuestionUI, newItem: QuestionUI) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: QuestionUI, newItem: QuestionUI) = oldItem == newItem
        }
    }

    /**
     * Stops the parent from intercepting later touch events, then returns false so the view still
     * handles the touch itself.
     */
    object DisallowInterceptTouchListener : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            v.parent.requestDisallowInterceptTouchEvent(true)
            return false
        }
    }
}
