package app.network

/**
 * Module object the providers of this package take; it has no members.
 */
class NetworkModule
