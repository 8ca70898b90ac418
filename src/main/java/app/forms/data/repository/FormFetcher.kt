package app.forms.data.repository

import app.provider.networkbound.NetworkBoundResource
import forms.api.response.FormsRequestResponse
import forms.domain.Form
import retrofit2.Response

/**
 * Loads one form by its absolute URL; the disk side is never used, since the resource is network only.
 */
class FormFetcher(
    private val repository: FormRepository,
    private val url: String
) : NetworkBoundResource<FormsRequestResponse, Form, Form>() {

    override fun mapCloudToDomain(cloud: FormsRequestResponse?): Form {
        return with(repository.mapper) {
            cloud.toFormModel()
        }
    }

    /**
     * Nothing is cached, so the disk value is ignored and an empty Form comes back.
     */
    override fun mapDiskToDomain(disk: Form?): Form = Form()

    override suspend fun fetchFromNetwork(): Response<FormsRequestResponse> {

        // Only the first "http:" scheme prefix matters here, forcing a plain HTTP form URL onto
        // HTTPS.
        return repository.api.fetchForm(url.replace("http:", "https:"))
    }

    override fun isNetworkAllowed(): Boolean = false

}
