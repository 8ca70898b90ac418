package app.submit.repository

import app.di.Resource
import app.util.safeApiCall
import retrofit2.Response

/** Runs the request and wraps its outcome in a Resource (Success or Error). */
suspend fun <T> performWebRequest(call: suspend () -> Response<T>): Resource<T> = safeApiCall(call)
