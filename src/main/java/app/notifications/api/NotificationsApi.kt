/*
 * Retrofit interface for the group endpoints: a GET that lists a parent organization's groups, a
 * POST that adds a group by name, and a DELETE that removes one by id. The POST and the DELETE
 * both take a device_id query value and return the toggle response.
 */
package app.notifications.api

import app.notifications.api.model.EnableNotificationGroupRequestBody
import app.notifications.api.model.NotificationsResponse
import app.notifications.api.model.ToggleNotificationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationsApi {

    @GET("v1/p/{parent_organization_id}/groups.json")
    suspend fun getParentOrganizationGroups(@Path("parent_organization_id") parentOrganizationId: Long?): Response<NotificationsResponse>

    @POST("v1/groups.json")
    suspend fun addNotificationGroup(
        @Query("device_id") deviceId: Long?,
        @Body requestBody: EnableNotificationGroupRequestBody
    ): Response<ToggleNotificationResponse>

    @DELETE("v1/groups/{notification_group_id}.json")
    suspend fun toggleNotificationGroup(
        @Path("notification_group_id") notificationGroupId: Long?,
        @Query("device_id") deviceId: Long?
    ): Response<ToggleNotificationResponse>

}
