/*
 * Exception with a message, raised when a socket cannot be found.
 */
package com.branelor.rooms.message_thread.provider

class SocketNotFoundException(message: String) : Exception(message)
