/*
 * Holds the media and rooms role strings from a roles object; absent keys stay null.
 */
package com.branelor.auth.provider.repository.models

import com.google.gson.annotations.SerializedName

data class AuthServiceUserRolesDTO(
    @SerializedName("media") val mediaRole: String? = null,
    @SerializedName("rooms") val roomsRole: String? = null
)
