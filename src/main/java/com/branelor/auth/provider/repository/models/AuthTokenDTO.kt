/*
 * Gson model of a token response; createdAt and expiresIn decode as Int, so their JSON numbers
 * must be whole and fit that range.
 */
package com.branelor.auth.provider.repository.models

import com.google.gson.annotations.SerializedName

data class AuthTokenDTO(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("created_at") val createdAt: Int,
    @SerializedName("expires_in") val expiresIn: Int,
    @SerializedName("id_token") val idToken: String,
    @SerializedName("refresh_token") val refreshToken: String,
    @SerializedName("scope") val scope: String,
    @SerializedName("token_type") val tokenType: String
)
