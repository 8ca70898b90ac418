package app.auth.session

import n.a.j2.m0

interface SessionManager {

    /**
     * Emits null before login state is known, so observers must treat null as undecided.
     */
    fun observeLoggedIn(): m0<Boolean?>

    fun refreshSession()

    fun clearSession()
}
