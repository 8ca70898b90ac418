package app.auth.login.flow

class LoginUserErrorLambda(private val viewModel: LoginViewModel) {

    operator fun invoke(error: Throwable) {
        // Loading is cleared before the message shows; a null message becomes an empty string.
        viewModel.authRepository.setLoading(false)
        viewModel.showError(error.message ?: "")
    }
}
