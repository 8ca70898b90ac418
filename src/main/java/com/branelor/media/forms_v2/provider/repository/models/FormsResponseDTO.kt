/*
 * Describes one form, read as a JSON:API resource of type form, with every field nullable and
 * defaulting to null. Dates such as close_date and created_at stay raw strings, and the visibility
 * flags come from the nested Settings object.
 */
package com.branelor.media.forms_v2.provider.repository.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.github.jasminb.jsonapi.annotations.Id
import com.github.jasminb.jsonapi.annotations.Type

@Type("form")
@JsonIgnoreProperties(ignoreUnknown = true)
data class FormsResponseDTO(
    @Id @JsonProperty("id") val id: String? = null,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("status") val status: String? = null,
    @JsonProperty("secondary_organization_id") val secondaryOrganizationId: String? = null,
    @JsonProperty("close_date") val closeDate: String? = null,
    @JsonProperty("url") val url: String? = null,
    @JsonProperty("created_at") val createdAt: String? = null,
    @JsonProperty("unique_id") val uniqueId: String? = null,
    @JsonProperty("settings") val settings: Settings? = null,
)
