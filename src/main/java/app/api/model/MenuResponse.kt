/*
 * Models one day's menu, with breakfast, lunch and dinner as plain strings.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * The date comes whole and also split into month, dayOfWeek and dayOfMonth strings. Unlike the
 * other models, these keys are camelCase in the JSON.
 */
data class MenuResponse(
    @SerializedName("id")
    var id: Long? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("breakfast")
    var breakfast: String? = null,

    @SerializedName("lunch")
    var lunch: String? = null,

    @SerializedName("dinner")
    var dinner: String? = null,

    @SerializedName("date")
    var date: String? = null,

    @SerializedName("month")
    var month: String? = null,

    @SerializedName("dayOfWeek")
    var dayOfWeek: String? = null,

    @SerializedName("dayOfMonth")
    var dayOfMonth: String? = null
)
