package app.forms.details

import app.adapter.BaseViewHolder
import app.forms.databinding.ChoiceCardCheckBoxBinding
import app.forms.databinding.ChoiceCheckBoxBinding
import app.forms.databinding.ChoiceRadioButtonBinding
import app.forms.databinding.ChoiceRadioItemBinding
import app.forms.databinding.FormDetailsBinding
import app.forms.databinding.FormTextInputBinding
import app.forms.model2.FormV2Element
import app.quiz.answer.AnswerOption

/** The form details view model under the name the loaders use. */
typealias FormV2DetailsViewModel = FormDetailsViewModel

/** A text element's character limit: the most a text answer may hold (0 for none). */
internal val FormV2Element.maxLength: Int
    get() = charactersLimit

// The question and choice bindings' views under the names the adapters use.
internal val FormTextInputBinding.etAnswerResponse
    get() = inputField

/**
 * These have no backing field; each read goes straight to the binding's view.
 */
internal val FormTextInputBinding.defaultTextInputLayout
    get() = inputLayout

internal val FormDetailsBinding.recyclerList
    get() = options

/**
 * Both radio bindings answer text1 with their radioButton.
 */
internal val ChoiceRadioButtonBinding.text1
    get() = radioButton

internal val ChoiceRadioItemBinding.text1
    get() = radioButton

/**
 * Both checkbox bindings answer singleElementBox with their checkBox.
 */
internal val ChoiceCheckBoxBinding.singleElementBox
    get() = checkBox

internal val ChoiceCardCheckBoxBinding.singleElementBox
    get() = checkBox

/** isSelected under the name the click listeners use. */
internal var AnswerOption.selected: Boolean
    get() = isSelected
    set(value) {
        // Writes through to isSelected, so the two names never hold different values.
        isSelected = value
    }

/** Called when the holder's view is recycled; the question cards keep no running work. */
internal fun BaseViewHolder.start() = Unit

/** Called when the holder's view is attached again. */
internal fun BaseViewHolder.stop() = Unit
