/*
 * Signs in with email and password and maps the token response to AuthTokenInfo, storing the
 * refresh token and id token in the repository while mapping.
 */
package app.auth

import app.auth.model.AuthTokenInfo
import app.provider.networkbound.NetworkBoundResource
import com.branelor.auth.provider.repository.models.AuthTokenDTO
import com.branelor.auth.provider.repository.models.LoginUserDTO
import retrofit2.Response

class LoginResource(
    private val repository: AuthRepository,
    private val email: String,
    private val password: String
) : NetworkBoundResource<AuthTokenDTO?, AuthTokenInfo?, AuthTokenInfo>() {

    override fun isNetworkAllowed() = false

    /**
     * idToken, not accessToken, goes to updateUserToken; a null response maps to blank fields, so
     * a blank refresh token is saved.
     */
    override fun mapCloudToDomain(source: AuthTokenDTO?) =
        with(repository.mapper.map(source)) {
            repository.saveRefreshToken(refreshToken)
            repository.updateUserToken(idToken)
            this
        }

    override fun mapDiskToDomain(source: AuthTokenInfo?) = source ?: AuthTokenInfo()

    override suspend fun fetchFromNetwork(): Response<AuthTokenDTO> =
        repository.api.login(
            LoginUserDTO(
                userName = email,
                password = password
            )
        )

}
