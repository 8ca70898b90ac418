/*
 * Holds one selectable option of a form element, read as a JSON:API resource of type
 * element_choice. Its id is a String, while Answer.elementChoiceId is an Int.
 */
package com.branelor.media.forms_v2.provider.repository.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

@Type("element_choice")
@JsonIgnoreProperties(ignoreUnknown = true)
data class ElementChoiceDTO(
    @Id @JsonProperty("id") val id: String? = null,
    @JsonProperty("title") val title: String? = null,
)
