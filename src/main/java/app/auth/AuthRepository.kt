/*
 * Holds the signed-in session. Loading state and the decoded user are published as StateFlows,
 * while the refresh token and remember-me data go to shared preferences. updateUserToken is the
 * central step: it decodes the user from the token, stores the raw token and hands it to the auth
 * interceptor. The resources that fetch tokens call saveRefreshToken first and then
 * updateUserToken with the response's id token.
 */
package app.auth

import android.os.Build
import androidx.core.content.edit
import app.auth.mapper.AuthTokenMapper
import app.auth.model.AuthServiceUser
import app.di.AppPreferences
import app.di.Resource
import app.net.interceptor.WardHeaderInterceptor
import com.branelor.auth.provider.repository.models.AuthServiceUserDTO
import com.google.gson.Gson
import java.nio.charset.Charset
import java.util.Base64
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AuthRepository(
    val clientId: Int,
    val api: AuthApi,
    val mapper: AuthTokenMapper,
    val authTokenInterceptor: AuthInterceptor,
    roomsRequestInterceptor: WardHeaderInterceptor,
    val sharedPreferences: AppPreferences
) {

    /**
     * Starts as Error(false) with code 0, the same value setLoading(false) produces, so the
     * initial state reads as not loading.
     */
    val mutableLoading = MutableStateFlow<Resource<Boolean>>(Resource.Error(false, errorCode = 0))
    val loading = mutableLoading as StateFlow<Resource<Boolean>>

    private val mutableServiceUser = MutableStateFlow(AuthServiceUser())
    val serviceUser: StateFlow<AuthServiceUser> = mutableServiceUser

    var userToken = ""

    fun setLoading(loading: Boolean) {
        mutableLoading.value = if (loading) {
            Resource.Success(loading)
        } else {
            Resource.Error(loading, errorCode = 0)
        }
    }

    fun saveRememberMe(value: Boolean, username: String) {
        sharedPreferences.preferences.edit {
            putBoolean("remember_me", value)
        }

        sharedPreferences.preferences.edit {
            putString("remembered_email", username)
        }
    }

    fun saveRefreshToken(token: String) {
        sharedPreferences.preferences.edit {
            putString("refresh_token", token)
        }
    }

    fun updateUserToken(token: String) {
        // A blank token leaves the current user unchanged, but the lines after this block still
        // store the blank token in userToken and in the interceptor.
        if (token.isNotBlank()) {
            mutableServiceUser.value = with(mapper) {
                // Reads the user from the token's second (payload) segment; any failure yields an empty user
                val serviceUserDTO = try {
                    Gson().fromJson(
                        String(
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                                // Above API level O the java.util URL decoder is used, otherwise
                                // android.util.Base64 with URL_SAFE; both read the URL-safe
                                // alphabet, with - and _ in place of + and /.
                                Base64.getUrlDecoder().decode(
                                    token.split(".")[1].toByteArray(Charset.forName("UTF-8"))
                                )
                            } else {
                                android.util.Base64.decode(
                                    token.split(".")[1].toByteArray(Charset.forName("UTF-8")),
                                    android.util.Base64.URL_SAFE
                                )
                            },
                            Charset.forName("UTF-8")
                        ),
                        AuthServiceUserDTO::class.java
                    )
                } catch (e: Exception) {
                    null
                }

                // Each missing field becomes an empty string, so a failed decode gives a user
                // whose isGuardian is false.
                AuthServiceUser(
                    email = serviceUserDTO?.email ?: "",
                    avatar = serviceUserDTO?.avatar ?: "",
                    roomsRole = serviceUserDTO?.roles?.roomsRole ?: ""
                )
            }
        }

        userToken = token
        authTokenInterceptor.token = userToken
    }

}
