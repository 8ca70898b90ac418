/*
 * One subscription entry: its name and its mobile_enabled flag, each null when the key is missing.
 */
package com.branelor.auth.provider.repository.models

import com.google.gson.annotations.SerializedName

data class SubscriptionItemDTO(

    @SerializedName(value = "name")
    val name: String? = null,

    @SerializedName(value = "mobile_enabled")
    val mobileEnabled: Boolean? = null,
)
