/*
 * Retrofit interface with two suspending GET calls keyed by a parent organization id: secondary
 * organizations under v1 and languages under v2, each wrapped in Response.
 */
package app.organization.api

import app.org.response.LanguagesResponse
import app.org.response.SecondaryOrgsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface OrganizationApi {
    @GET("v1/p/{parent_organization_id}/secondary_organizations.json")
    suspend fun getSecondaryOrganizations(
        @Path("parent_organization_id") parentOrgId: Long
    ): Response<SecondaryOrgsResponse>


    @GET("v2/p/{parent_organization_id}/languages.json")
    suspend fun getLanguages(
        @Path("parent_organization_id") parentOrgId: Long
    ): Response<LanguagesResponse>
}
