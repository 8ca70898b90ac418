/*
 * ThreadSupportDefaults declares no members, so it holds no state or behavior.
 */
package app.rooms.di.provider

object ThreadSupportDefaults
