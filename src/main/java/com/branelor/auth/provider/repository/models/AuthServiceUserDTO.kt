/*
 * Gson model of a user profile in which the nested roles object decodes into
 * AuthServiceUserRolesDTO and every field defaults to null.
 */
package com.branelor.auth.provider.repository.models

import com.google.gson.annotations.SerializedName

data class AuthServiceUserDTO(
    @SerializedName("sub") val sub: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("roles") val roles: AuthServiceUserRolesDTO? = null
)
