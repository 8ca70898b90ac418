package app.dining.model

import java.io.Serializable

/**
 * Menu of one day with its meals and date details
 */
data class Menu(
    var id: Long = 0L,
    var name: String? = null,
    var breakfast: String? = null,
    var lunch: String? = null,
    var dinner: String? = null,
    var date: String? = null,
    var month: String? = null,
    var dayOfWeek: String? = null,
    var dayOfMonth: String? = null
) : Serializable
