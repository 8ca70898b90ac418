/*
 * Sends a password-reset request for one email and emits the wrapped result into a flow collector;
 * since the class implements a suspend function of the collector, an instance can be passed
 * directly as a flow builder's block.
 */
package app.auth

import app.di.Resource
import app.util.safeApiCall
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response

class ResetPasswordContinuation(
    private val repository: AuthRepository,
    private val email: String
) : suspend (FlowCollector<Resource<Any?>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Resource<Any?>>) = collector.resetPassword()

    /**
     * Emits exactly one result per call; it must run inside a flow builder that supplies the
     * collector.
     */
    suspend fun FlowCollector<Resource<Any?>>.resetPassword() =
        emit(
            safeApiCall {
                with(repository.mapper) {
                    // An empty email sends no parts at all; otherwise the body holds a single form
                    // field user[email] with the address.
                    repository.api.resetPassword(
                        if (email.isEmpty()) {
                            null
                        } else {
                            with(arrayListOf<MultipartBody.Part>()) {
                                add(MultipartBody.Part.createFormData("user[email]", email))
                                this
                            }
                        }
                    )
                }
            }
        )

}
