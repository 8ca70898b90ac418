package app.util

import app.di.Resource
import app.di.Result
import app.provider.networkbound.getNetworkResource
import retrofit2.Response

/**
 * getNetworkResource for callers that work with Resource: Success keeps the body, every failure
 * becomes Error with its message and code.
 */
suspend fun <T> safeApiCall(call: suspend () -> Response<T>): Resource<T> =
    when (val result = getNetworkResource(call)) {
        is Result.Success -> Resource.Success(result.data as T)
        else -> Resource.Error(result.data, result.message, result.errorCode)
    }
