/*
 * Checks AuthApi over real HTTP. setUp starts the StandInServers servers and builds a Gson
 * Retrofit on the URL that BaseUrlFactory returns. AuthApiFactory receives that Retrofit through
 * its lambda, so each test calls the interface against those servers. One test decodes the
 * idToken's payload. The other checks that a wrong password and a subscriptions lookup both fail.
 * The servers are started before each test and stopped after it.
 */
package app.auth

import app.auth.network.AuthApiFactory
import app.auth.network.AuthPlaceholder
import app.auth.network.BaseUrlFactory
import com.branelor.auth.provider.repository.models.AuthServiceUserDTO
import com.branelor.auth.provider.repository.models.LoginUserDTO
import com.google.gson.Gson
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServers

/** The first commit's AuthApi, on the sign-in URL that BaseUrlFactory reads, against the sign-in stand-in. */
class AuthApiStandInTest {

    private lateinit var api: AuthApi

    @Before
    fun setUp() {
        StandInServers.start()
        val retrofit = Retrofit.Builder()
            .baseUrl(BaseUrlFactory(AuthPlaceholder()).get())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        // The lambda hands AuthApiFactory the Retrofit built above, so the api's calls go to the
        // base URL that BaseUrlFactory returned.
        api = AuthApiFactory(AuthPlaceholder()) { retrofit }.get()
    }

    @After
    fun tearDown() = StandInServers.stop()

    @Test
    fun loginGivesTokenWhosePayloadTheAppReads() = runBlocking {
        val response = api.login(LoginUserDTO(userName = "parent@granby.example", password = "parent-pass"))
        // Retrofit's body() is null on a non-2xx response, so the !! turns a failed sign-in into a
        // NullPointerException that fails the test. The token's second dot-separated segment,
        // index 1, is the part decoded below.
        val idToken = response.body()!!.idToken
        // As AuthRepository.updateUserToken reads it: the Base64url payload, by Gson into AuthServiceUserDTO.
        val user = Gson().fromJson(String(Base64.getUrlDecoder().decode(idToken.split(".")[1])), AuthServiceUserDTO::class.java)
        assertEquals("parent@granby.example", user.email)
        assertEquals("guardian", user.roles?.roomsRole)
    }

    @Test
    fun wrongPasswordAndSubscriptionLookupAreRefused() = runBlocking {
        // isSuccessful is false for any status outside 200 to 299, so these checks hold for a 401
        // or a 404 alike and don't pin the status.
        assertFalse(api.login(LoginUserDTO(userName = "parent@granby.example", password = "wrong")).isSuccessful)
        assertFalse(api.getSubscriptions(7).isSuccessful)
    }
}
