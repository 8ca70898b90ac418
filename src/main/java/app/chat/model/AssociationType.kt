/*
 * Kinds of resource an association can point to; assignment is the default.
 */
package app.chat.model

enum class AssociationType{
    RESOURCE_TYPE_UNSPECIFIED,
    RESOURCE_TYPE_ASSIGNMENT

}
