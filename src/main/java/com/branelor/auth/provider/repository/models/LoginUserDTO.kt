/*
 * Holds the fields of a password-grant token request; Gson writes each property under its
 * snake_case key, such as client_id or grant_type.
 */
package com.branelor.auth.provider.repository.models

import com.google.gson.annotations.SerializedName

/**
 * Only userName and password have no defaults, so callers must supply them.
 */
data class LoginUserDTO(

    @SerializedName("client_id")
    val clientId: String = "YOUR_CLIENT_ID",

    @SerializedName("client_secret")
    val clientSecret: String = "YOUR_CLIENT_SECRET",

    @SerializedName("scope")
    val scope: String = "openid",

    @SerializedName("grant_type")
    val grantType: String = "password",

    @SerializedName("username")
    val userName: String,

    @SerializedName("password")
    val password: String,
)
