/*
 * Form submission reply: id and type default to null when absent, and Jackson ignores unknown JSON
 * fields.
 */
package com.branelor.media.forms_v2.provider.repository.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

@JsonIgnoreProperties(ignoreUnknown = true)
data class SubmitFormResponse(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("type") val type: String? = null
)
