/*
 * Defines the Retrofit endpoint that registers a device by POSTing a JSON body to v1/devices.json
 * with an sku query parameter, returning the full HTTP Response.
 */
package notifications.api

import notifications.model.CreateNotificationsDeviceRequestBody
import notifications.model.NotificationsDeviceResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface NotificationsDeviceApi {
  @POST("v1/devices.json")
  suspend fun registerDevice(
    @Query("sku") sku: String,
    @Body schoolApplicationDeviceCreateRequestBody: CreateNotificationsDeviceRequestBody,
  ): Response<NotificationsDeviceResponse>
}
