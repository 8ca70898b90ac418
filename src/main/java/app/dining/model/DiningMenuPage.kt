package app.dining.model

/**
 * Menu item page, includes Menu items list and pagination data
 */
class DiningMenuPage(
    val directory: List<DiningMenuItem> = listOf(),
    val page: Int = 1,
    val totalPages: Int = 1,
    val day: DiningDay? = null
)
