/*
 * Declares the Retrofit endpoints for sign-in, token refresh, password reset and subscription
 * lookup; login and refresh share the oauth/token path and differ only by request body.
 */
package app.auth

import com.branelor.auth.provider.repository.models.AuthTokenDTO
import com.branelor.auth.provider.repository.models.LoginUserDTO
import com.branelor.auth.provider.repository.models.RefreshTokenDTO
import com.branelor.auth.provider.repository.models.SubscriptionDTO
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.Part
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthApi {
    @POST("oauth/token")
    suspend fun login(@Body body: LoginUserDTO): Response<AuthTokenDTO>

    @POST("oauth/token")
    suspend fun refreshToken(@Body body: RefreshTokenDTO): Response<AuthTokenDTO>

    @Multipart
    @POST("users/password")
    suspend fun resetPassword(@Part resetPasswordParts: List<@JvmSuppressWildcards MultipartBody.Part>?): Response<ResponseBody>

    @GET("api/v1/clients/{clientId}/subscriptions")
    suspend fun getSubscriptions(@Path("clientId") clientId: Int?): Response<SubscriptionDTO>
}
