package app.cache.factory

/**
 * Maps a loaded domain page to the items a list shows.
 */
interface Mappers<Domain, ViewType> {
    /**
     * One domain page can map to any number of rows, including none.
     */
    fun mapToViewType(data: Domain): List<ViewType>
}
