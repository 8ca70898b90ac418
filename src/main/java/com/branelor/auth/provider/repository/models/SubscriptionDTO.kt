/*
 * Holds a subscription response as Gson reads it; any key that is absent leaves its field null.
 */
package com.branelor.auth.provider.repository.models

import com.google.gson.annotations.SerializedName

/**
 * The id property is read from the JSON key "name", not "id".
 */
data class SubscriptionDTO(

    @SerializedName(value = "type")
    val type: String? = null,

    @SerializedName(value = "name")
    val id: Int? = null,

    @SerializedName("subscriptions")
    val subscriptions: List<SubscriptionItemDTO>? = null,

)
