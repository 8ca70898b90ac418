/*
 * Holds a form element's config options; each field is nullable, so an absent key stays null, and
 * unknown keys are ignored.
 */
package com.branelor.media.forms_v2.provider.repository.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class Config(
    @JsonProperty("dropdown") val isDropdown: Boolean?,
    @JsonProperty("description") val description: String?,
    @JsonProperty("required_answer") val requiredAnswer: Boolean?,
    @JsonProperty("character_no_limit") val charactersLimit: Int?,
)
