/*
 * Maps each result of the password reset flow onto the view model's UI state.
 */
package app.auth.login.flow

import app.di.Resource
import com.branelor.granbyma.R

class ResetPasswordLambda(private val viewModel: LoginViewModel) : suspend (Resource<Any?>) -> Unit {

    override suspend fun invoke(result: Resource<Any?>) {

        if (result is Resource.Success) {
            val message = result.data

            // Success hides the reset form, posts the success message resource and turns loading
            // off.
            viewModel.showResetPassword.setValue(false)
            viewModel.resetPasswordMessage.postValue(R.string.reset_password_success)
            viewModel.loadingState.postValue(false)
        }

        // An error shows the localized reset error, and Loading shows the loading indicator.
        if (result is Resource.Error) {
            val message = result.data
            val errorCode = result.errorCode
            val error = viewModel.application.getString(R.string.reset_password_error)

            viewModel.showError(error)
        }

        if (result is Resource.Loading) {
            val message = result.data

            viewModel.showLoading()
        }
    }
}
