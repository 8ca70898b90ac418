/*
 * Lists the four section kinds that a RoomsSectionModel can carry.
 */
package app.classes.model.data

enum class SectionType {
    MESSAGES, ASSIGNMENTS, STREAMS, CLASS_INFO
}
