/*
 * Exchanges the stored refresh token for new tokens and, like LoginResource, saves the new refresh
 * token and installs the id token while mapping the response.
 */
package app.auth

import app.auth.model.AuthTokenInfo
import app.provider.networkbound.NetworkBoundResource
import com.branelor.auth.provider.repository.models.AuthTokenDTO
import com.branelor.auth.provider.repository.models.RefreshTokenDTO
import retrofit2.Response

class RefreshTokenResource(private val repository: AuthRepository) :
    NetworkBoundResource<AuthTokenDTO?, AuthTokenInfo?, AuthTokenInfo>() {

    override fun isNetworkAllowed() = false

    override fun mapCloudToDomain(source: AuthTokenDTO?) =
        with(repository.mapper.map(source)) {
            repository.saveRefreshToken(refreshToken)
            repository.updateUserToken(idToken)
            this
        }

    override fun mapDiskToDomain(source: AuthTokenInfo?) = source ?: AuthTokenInfo()

    /**
     * Reads refresh_token from preferences at call time; if none was saved, the request goes out
     * with an empty string.
     */
    override suspend fun fetchFromNetwork(): Response<AuthTokenDTO> =
        repository.api.refreshToken(
            RefreshTokenDTO(
                refreshToken = repository.sharedPreferences.preferences.getString("refresh_token", "") ?: ""
            )
        )

}
