package app.auth.login.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class LoginUserErrorLambda(private val viewModel: LoginViewModel) {

    // Java cannot call the flow operator catch (a Java keyword), so the login flow is wrapped here.
    fun <T> catchIn(flow: Flow<T>): Flow<T> = flow.catch { invoke(it) }

    operator fun invoke(error: Throwable) {
        // Loading is cleared before the message shows; a null message becomes an empty string.
        viewModel.authRepository.setLoading(false)
        viewModel.showError(error.message ?: "")
    }
}
