/*
 * Describes one question element of a form, read as a JSON:API resource of type element. Its
 * choices come through the element_choices relationship as ElementChoiceDTO items, and its options
 * sit in a nested Config.
 */
package com.branelor.media.forms_v2.provider.repository.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Relationship
import com.github.jasminb.jsonapi.annotations.Type

@Type("element")
@JsonIgnoreProperties(ignoreUnknown = true)
data class FormElementDTO(
    @Id @JsonProperty("id") val id: String? = null,
    @JsonProperty("title") val title: String? = null,
    @JsonProperty("position") val position: Int? = null,
    @JsonProperty("config") val config: Config? = null,
    @JsonProperty("element_type") val elementType: String? = null,
    @Relationship("element_choices") @JsonProperty("element_choices") val elementChoices: List<ElementChoiceDTO>? = null,
)
