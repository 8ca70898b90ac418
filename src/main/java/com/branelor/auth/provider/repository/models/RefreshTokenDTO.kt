/*
 * Holds the fields of a refresh_token grant request; Gson reads and writes each property under its
 * annotated key.
 */
package com.branelor.auth.provider.repository.models

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default. If Gson serializes this with default settings, it leaves out a null
 * refreshToken.
 */
data class RefreshTokenDTO(
    @SerializedName("client_id")
    val clientId: String = "YOUR_CLIENT_ID",

    @SerializedName("client_secret")
    val clientSecret: String = "YOUR_CLIENT_SECRET",

    @SerializedName("grant_type")
    val grantType: String = "refresh_token",

    @SerializedName("refresh_token")
    val refreshToken: String? = null,
)
