/*
 * Posts a map-shaped body to a given URL through the repository's FormApi. Both mapping overrides
 * return a new Any() whatever they get, so no response data reaches callers.
 */
package app.forms.data.repository

import app.provider.networkbound.NetworkBoundResource
import com.google.gson.internal.LinkedTreeMap
import forms.api.response.SubmitFormResponse
import retrofit2.Response

class FormSubmitter(
    private val repository: FormRepository,
    private val url: String,
    private val body: LinkedTreeMap<String, Any>,
) : NetworkBoundResource<SubmitFormResponse, Any, Any>() {

    override fun mapCloudToDomain(cloud: SubmitFormResponse?): Any = Any()

    override fun mapDiskToDomain(disk: Any?): Any = Any()

    /**
     * The URL goes out unchanged, unlike FormFetcher, which rewrites http: to https:.
     */
    override suspend fun fetchFromNetwork(): Response<SubmitFormResponse> {

        return repository.api.submitForm(url, body)
    }

    override fun isNetworkAllowed(): Boolean = false

}
