/*
 * Declares an empty class with no fields, members or behavior.
 */
package app.stream.data

class StreamsHolder
