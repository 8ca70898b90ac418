/*
 * Fetches the forms list for a form id and a secondary id through the repository API. It then maps
 * the JSON:API document to a FormsPage using the configured page size. Disk mapping returns an
 * empty default FormsPage.
 */
package app.forms.repository

import app.forms.model2.FormsPage
import app.provider.networkbound.NetworkBoundResource
import com.branelor.media.forms_v2.provider.repository.models.FormsResponseDTO
import com.github.jasminb.jsonapi.JSONAPIDocument
import retrofit2.Response

class FormsPagingSource(
    private val repository: FormsV2Repository,
    private val pageSize: Int,
    private val formId: Int,
    private val secondaryId: String
) : NetworkBoundResource<JSONAPIDocument<List<FormsResponseDTO>>, Any, FormsPage>() {

    /**
     * False, so every page is fetched from the network and no cache is read.
     */
    override fun isNetworkAllowed() = false

    override fun mapCloudToDomain(data: JSONAPIDocument<List<FormsResponseDTO>>?): FormsPage {
        return repository.mapper.convertResponseToApplicationModel(data, pageSize)
    }

    override suspend fun fetchFromNetwork(): Response<JSONAPIDocument<List<FormsResponseDTO>>> {
        // Only formId and secondaryId are sent; pageSize is used only when the reply is mapped.
        return repository.api.listForms(formId,secondaryId)
    }

    override fun mapDiskToDomain(input: Any?): FormsPage {
        return FormsPage()
    }

}
