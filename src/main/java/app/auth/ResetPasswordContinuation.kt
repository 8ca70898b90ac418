package app.auth

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response

class ResetPasswordContinuation(
    private val repository: AuthRepository,
    private val email: String
) {

    /**
     * Emits exactly one response per call; it must run inside a flow builder that supplies the
     * collector.
     */
    suspend fun FlowCollector<Response<ResponseBody>>.resetPassword() =
        emit(
            coroutineScope {
                with(repository.mapper) {
                    repository.api.resetPassword(
                        if (email.isEmpty()) {
                            null
                        } else {
                            with(arrayListOf<MultipartBody.Part>()) {
                                // The field name uses bracket form, so the server reads it as the
                                // email inside a user object.
                                add(MultipartBody.Part.createFormData("user[email]", email))
                                this
                            }
                        }
                    )
                }
            }
        )

}
