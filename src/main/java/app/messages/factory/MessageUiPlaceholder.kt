/*
 * Declares an empty class with no members or behavior.
 */
package app.messages.factory

class MessageUiPlaceholder
