package app.forms.repository

import app.forms.model2.FormsPage
import app.provider.networkbound.NetworkBoundResource
import com.branelor.media.forms_v2.provider.repository.models.FormsResponseDTO
import com.github.jasminb.jsonapi.JSONAPIDocument

class FormsPagingSource(
    private val repository: FormsV2Repository,
    private val pageSize: Int,
    private val formId: Int,
    private val secondaryId: String
) : NetworkBoundResource<FormsPage, JSONAPIDocument<List<FormsResponseDTO>>, Any>() {

    /**
     * Always false, so the network fetch may never run and the empty result is used.
     */
    override fun isNetworkAllowed() = false

    override fun load(data: JSONAPIDocument<List<FormsResponseDTO>>?): FormsPage {
        return repository.mapper.convertResponseToApplicationModel(data, pageSize)
    }

    override suspend fun fetchFromNetwork(): JSONAPIDocument<List<FormsResponseDTO>>? {
        return repository.api.listForms(formId,secondaryId)
    }

    /**
     * Returns an empty page 1 whatever the input.
     */
    override fun emptyResult(input: Any?): FormsPage? {
        return FormsPage()
    }

}
