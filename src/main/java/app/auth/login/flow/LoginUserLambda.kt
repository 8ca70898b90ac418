/*
 * Handles each result of the login flow for one email address. Success starts app info setup for
 * that email. An error clears the repository loading flag and throws, which fails the flow with
 * the localized login message.
 */
package app.auth.login.flow

import app.auth.model.AuthTokenInfo
import app.di.Resource
import com.branelor.granbyma.R

class LoginUserLambda(
    private val viewModel: LoginViewModel,
    private val email: String
) : suspend (Resource<AuthTokenInfo>) -> Unit {

    override suspend fun invoke(result: Resource<AuthTokenInfo>) {

        if (result is Resource.Success) {
            val tokenId = result.data
            viewModel.initAppInfo(email)
        }

        if (result is Resource.Error) {
            val tokenId = result.data
            val errorCode = result.errorCode

            viewModel.authRepository.setLoading(false)
            // Fails the flow with the localized login error
            throw IllegalStateException(viewModel.getStringResource(R.string.login_error).toString())
        }
    }
}
