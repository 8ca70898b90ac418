/*
 * Holds one answer to a form element, keyed by its element id; the text and the choice id are both
 * optional and default to null.
 */
package com.branelor.media.forms_v2.provider.repository.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
data class Answer(
    @SerializedName("element_id") val elementId: Int,
    @SerializedName("answer_text") val answerText: String? = null,
    @SerializedName("element_choice_id") val elementChoiceId: Int? = null,
)
