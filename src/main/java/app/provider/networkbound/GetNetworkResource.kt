package app.provider.networkbound

import app.di.Result
import kotlinx.coroutines.CancellationException
import retrofit2.Response

/**
 * Runs a Retrofit call: a 2xx response becomes Success with its body, any other response Error with
 * its HTTP status and message, and a thrown exception (no connection, unreadable body) Exception
 * with its message. Cancellation is passed on.
 */
suspend fun <T> getNetworkResource(call: suspend () -> Response<out T>): Result<T> =
    try {
        val response = call()
        if (response.isSuccessful) {
            // Success may hold a null body, as with an empty 2xx response.
            Result.Success(response.body())
        } else {
            Result.Error(null, response.message(), response.code())
        }
    } catch (e: CancellationException) {
        // Rethrown so that a cancelled caller stops instead of getting an Exception result.
        throw e
    } catch (e: Exception) {
        Result.Exception(0, e.message.orEmpty())
    }
