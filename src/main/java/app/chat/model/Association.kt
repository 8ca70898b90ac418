/*
 * Links a message to a titled resource, defaulting to the assignment type.
 */
package app.chat.model

data class Association(
    val id: String = "",
    val title :String = "",
    val type : AssociationType = AssociationType.RESOURCE_TYPE_ASSIGNMENT
)
