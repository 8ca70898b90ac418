package app.dining.model

import java.io.Serializable

/**
 * One day's dining menu as the dining screen and the home feed show it. The month and day texts
 * are replaced with ones parsed from the name when it is a date. The fields are plain Java fields
 * because the bindings read them directly.
 */
data class DiningMenuItem(
    @JvmField var id: Long = 0L,
    @JvmField var name: String = "",
    @JvmField var breakfast: String = "",
    @JvmField var lunch: String = "",
    @JvmField var dinner: String = "",
    @JvmField var date: String = "",
    @JvmField var month: String = "",
    @JvmField var dayOfWeek: String = "",
    @JvmField var dayOfMonth: String = ""
) : Serializable
