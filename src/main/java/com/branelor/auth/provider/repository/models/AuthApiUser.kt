/*
 * Gson model of a user record in which several JSON keys, such as parent_organization_id, differ
 * from their property names.
 */
package com.branelor.auth.provider.repository.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so an absent key leaves its property null.
 */
data class AuthApiUser(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("parent_organization_id")
    val parentOrgId: Long? = null,
    @SerializedName("global_posting")
    val hasGlobalPosting: Boolean? = null,
    @SerializedName("service_permissions")
    val permissions: Map<String, String>? = null
)
