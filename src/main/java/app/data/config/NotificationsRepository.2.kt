package app.data.config

import app.data.provider.NotificationModelMapper
import app.db.dao.NotificationGroupDao
import app.db.entity.NotificationGroupEntity
import app.di.Resource
import app.notifications.api.NotificationsApi
import app.notifications.api.model.EnableNotificationGroupRequestBody
import app.notifications.api.model.NotificationGroupRequestBody
import app.notifications.api.model.ToggleNotificationResponse
import app.notifications.mapper.model.NotificationModel
import app.provider.networkbound.NetworkBoundResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * Repository for notification groups. Each toggle builds a network-bound resource that calls the
 * API and then updates the local group table.
 */
class NotificationsRepository(
    private val notificationsApi: NotificationsApi,
    private val notificationGroupsDao: NotificationGroupDao,
    private val mapper: NotificationModelMapper,
    val refreshInterval: Long
) {
    /**
     * Starts empty. Nothing in this class writes to it, so collectors see an empty list until
     * something outside updates it.
     */
    private val groupsState = MutableStateFlow<List<NotificationModel>>(emptyList())
    val groups: StateFlow<List<NotificationModel>> = groupsState

    fun toggleNotificationGroup(
        notificationGroupName: String,
        groupId: Long,
        orgId: Long,
        enabled: Boolean
    ): Flow<Resource<NotificationModel>> {
        // Each call builds a fresh resource, so every toggle makes its own request and its own
        // database pass.
        return ToggleGroupFlow(enabled, groupId, orgId, notificationGroupName).result
    }

    private inner class ToggleGroupFlow(
        private val enabled: Boolean,
        private val groupId: Long,
        private val orgId: Long,
        private val notificationGroupName: String
    ) :
        NetworkBoundResource<ToggleNotificationResponse, NotificationGroupEntity, NotificationModel>() {

        /**
         * Enabling posts the group name to the org. Disabling sends only the ids, so the name is
         * ignored on that path.
         */
        override suspend fun createCall(): Response<ToggleNotificationResponse> {
            return if (enabled) notificationsApi.addNotificationGroup(
                orgId,
                EnableNotificationGroupRequestBody(
                    NotificationGroupRequestBody(
                        notificationGroupName
                    )
                )
            )
            else notificationsApi.toggleNotificationGroup(groupId, orgId)
        }

        /**
         * Either branch deletes local rows. Enabling removes the single group by id, and disabling
         * passes groupId to deleteGroupsByOrg.
         */
        override suspend fun saveCallResult(item: NotificationModel) {
            if (enabled) notificationGroupsDao.deleteGroup(groupId)
            else notificationGroupsDao.deleteGroupsByOrg(groupId)
        }

        /**
         * The response body is dropped, and an empty model stands in as the domain result.
         */
        override fun mapCloudToDomain(i: ToggleNotificationResponse) = NotificationModel()

        override fun mapDiskToDomain(c: NotificationGroupEntity) = mapper.toModel(c)

        /**
         * Emits nothing when the group row is absent, so the flow completes with no value.
         */
        override suspend fun loadFromDb() = flow {
            notificationGroupsDao.getGroupById(
                groupId
            )?.let {
                emit(it)
            }
        }
    }
}
