/*
 * Converts a token DTO, possibly null, into AuthTokenInfo by replacing each missing string with an
 * empty one and each missing number through orZero, so a null DTO gives all-default fields.
 */
package app.auth.mapper

import app.auth.model.AuthTokenInfo
import app.calendar.ui.orZero
import com.branelor.auth.provider.repository.models.AuthTokenDTO

class AuthTokenMapper {

    fun map(source: AuthTokenDTO?): AuthTokenInfo {
        with(source) {
            return AuthTokenInfo(
                accessToken = this?.accessToken ?: "",
                createdAt = this?.createdAt.orZero(),
                expiresIn = this?.expiresIn.orZero(),
                idToken = this?.idToken ?: "",
                refreshToken = this?.refreshToken ?: "",
                scope = this?.scope ?: "",
                tokenType = this?.tokenType ?: ""
            )
        }
    }
}
