/*
 * Turns the languages response into LanguageModel entries numbered from 1 in response order, with
 * a missing name or code becoming an empty string; the disk side always yields an empty list.
 */
package app.organization.repository

import app.org.response.LanguagesResponse
import app.organization.model.LanguageModel
import app.provider.networkbound.NetworkBoundResource

class LanguageMapper(
    private val repository: OrganizationViewModel
) : NetworkBoundResource<LanguagesResponse, Any?, List<LanguageModel>>() {

    /**
     * Ids come from list position, so the third language gets id 3 whatever the server sends.
     */
    override fun mapCloudToDomain(cloud: LanguagesResponse?) =
        cloud?.languages?.mapIndexed { index, language ->
            LanguageModel(
                id = index + 1L,
                name = language.language ?: "",
                code = language.code ?: "",
            )
        } ?: emptyList()

    override fun mapDiskToDomain(disk: Any?) = emptyList<LanguageModel>()

    override suspend fun fetchFromNetwork() = repository.api.getLanguages(repository.organizationId)

    override fun isNetworkAllowed() = false
}
