package app.feed.model

/**
 * Meta data model
 */
data class Meta(
    val schoolName: String = "",
    val logoUrl: String = ""
)
