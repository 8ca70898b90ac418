package com.branelor.api.provider.socket

/**
 * Sent on a socket's events when the connection was closed or found dead, so listeners know to stop
 * or reconnect.
 */
class SocketAbortedException : Exception("Socket aborted")
