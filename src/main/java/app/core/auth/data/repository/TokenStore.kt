package app.core.auth.data.repository

import app.auth.AuthRepository
import app.auth.session.SessionManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The session the Application holds, kept by AuthRepository: the refresh token in the preferences
 * and the user token in the auth interceptor.
 */
class TokenStore(private val authRepository: AuthRepository) : SessionManager {

    /**
     * null means not yet known, until refreshSession runs. Observers must not read it as logged
     * out.
     */
    private val loggedIn = MutableStateFlow<Boolean?>(null)

    override fun observeLoggedIn(): StateFlow<Boolean?> = loggedIn

    /**
     * Decides from the stored refresh token alone; it runs on the main thread at start-up, so no
     * request is made here.
     */
    override fun refreshSession() {
        // A missing or blank refresh token counts as logged out; an expired one still counts as
        // logged in.
        loggedIn.value = !authRepository.sharedPreferences.preferences.getString("refresh_token", "").isNullOrBlank()
    }

    /**
     * Drops the user token the interceptor sends; the stored refresh token is kept.
     */
    override fun clearSession() {
        authRepository.updateUserToken("")
        loggedIn.value = false
    }
}
