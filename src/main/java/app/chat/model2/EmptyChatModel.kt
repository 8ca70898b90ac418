/*
 * Empty placeholder class with no state or behaviour.
 */
package app.chat.model2

class EmptyChatModel
