package app.rooms.di.provider

/**
 * Module object the providers of this package take; it has no members.
 */
class MessagesThreadProvider
