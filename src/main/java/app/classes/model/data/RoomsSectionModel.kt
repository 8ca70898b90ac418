/*
 * Pairs Int name and icon values with a SectionType, defaulting to STREAMS.
 */
package app.classes.model.data

data class RoomsSectionModel(
    val name: Int = 0,
    val icon: Int = 0,
    val type: SectionType = SectionType.STREAMS
)
