/*
 * Declares session operations: observing login state, refreshing, and clearing the session.
 */
package app.auth.session

import kotlinx.coroutines.flow.StateFlow

interface SessionManager {

    fun observeLoggedIn(): StateFlow<Boolean?>

    fun refreshSession()

    fun clearSession()
}
