/*
 * An empty class; both sources only use it as a with receiver.
 */
package app.rooms.mapper

class RoomsMapper
