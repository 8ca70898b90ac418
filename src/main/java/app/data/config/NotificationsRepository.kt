/*
 * Keeps the notification group list in step between the API and the local group table. Network
 * groups become models, go into groupsState, and are written back to the table with each group's
 * stored checked flag kept. Readers follow the table through initGroups or updates. Enabling or
 * disabling one group runs a separate per-call resource that calls the API and then updates that
 * group's row.
 */
package app.data.config

import app.calendar.ui.orFalse
import app.calendar.ui.orZero
import app.data.provider.NotificationModelMapper
import app.db.dao.NotificationGroupDao
import app.db.entity.NotificationGroupEntity
import app.di.Resource
import app.notifications.api.NotificationsApi
import app.notifications.api.model.EnableNotificationGroupRequestBody
import app.notifications.api.model.NotificationGroupRequestBody
import app.notifications.api.model.NotificationsResponse
import app.notifications.api.model.ToggleNotificationResponse
import app.notifications.mapper.model.NotificationModel
import app.provider.networkbound.NetworkBoundResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * refreshInterval is used only as the path value of the group list request.
 */
class NotificationsRepository(
    val notificationsApi: NotificationsApi,
    val notificationGroupsDao: NotificationGroupDao,
    val mapper: NotificationModelMapper,
    val refreshInterval: Long
) : NetworkBoundResource<NotificationsResponse, List<NotificationGroupEntity>, List<NotificationModel>>() {
    /**
     * Starts empty. saveCallResult writes the fetched groups to it, and SettingsViewModel copies
     * each stored list from initGroups into it.
     */
    val groupsState = MutableStateFlow<List<NotificationModel>>(emptyList())
    val groups: StateFlow<List<NotificationModel>> = groupsState

    // The stored groups as models, re-emitted on every change to the table.
    val initGroups: Flow<List<NotificationModel>> get() = NotificationGroupsFlow(notificationGroupsDao.observeGroups(), this)

    // Fetches the groups and rewrites the table (saveCallResult), then follows the stored rows.
    val updates: Flow<Resource<List<NotificationModel>>> get() = result

    fun toggleNotificationGroup(
        notificationGroupName: String,
        groupId: Long,
        orgId: Long,
        enabled: Boolean
    ): Flow<Resource<NotificationModel>> {
        // Each call builds a new resource, so the four arguments stay fixed for that one request.
        return ToggleGroupFlow(enabled, groupId, orgId, notificationGroupName).result
    }

    /**
     * Inner, so it uses the outer repository's API, DAO and mapper.
     */
    private inner class ToggleGroupFlow(
        private val enabled: Boolean,
        private val groupId: Long,
        private val orgId: Long,
        private val notificationGroupName: String
    ) :
        NetworkBoundResource<ToggleNotificationResponse, NotificationGroupEntity, NotificationModel>() {

        override suspend fun fetchFromNetwork(): Response<ToggleNotificationResponse> {
            // Enabling posts the group name with orgId sent as device_id; disabling sends a DELETE
            // for groupId, also with orgId as device_id.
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
         * Either branch updates the group's row: enabling checks it (deleteGroup runs the DAO's
         * check statement), disabling unchecks it (deleteGroupsByOrg runs uncheck on groupId).
         */
        override suspend fun saveCallResult(item: NotificationModel) {
            if (enabled) notificationGroupsDao.deleteGroup(groupId)
            else notificationGroupsDao.deleteGroupsByOrg(groupId)
        }

        /**
         * The response body is ignored; a default model is returned whatever the server sends.
         */
        override fun mapCloudToDomain(i: ToggleNotificationResponse?) = NotificationModel()

        override fun mapDiskToDomain(c: NotificationGroupEntity?) = mapper.toModel(c)

        /**
         * Emits the stored row for groupId once; if there is no such row, the flow completes
         * without emitting.
         */
        override suspend fun loadFromDisk() = flow {
            notificationGroupsDao.getGroupById(
                groupId
            )?.let {
                emit(it)
            }
        }
    }


    override fun mapCloudToDomain(cloud: NotificationsResponse?): List<NotificationModel> {
        // A null response or null groups gives an empty list, and missing fields become 0 or "".
        // isChecked is always false here: for example, {id 5, name null, org_id 2} becomes (5, "",
        // false, 2).
        val groups = cloud?.groups?.map {
            NotificationModel(
                id = it.id.orZero(),
                name = it.name.orEmpty(),
                orgId = it.orgId.orZero()
            )
        } ?: emptyList()
        return groups
    }

    override fun mapDiskToDomain(disk: List<NotificationGroupEntity>?): List<NotificationModel> {
        return mapper.toModels(disk)
    }

    override suspend fun fetchFromNetwork() = notificationsApi.getParentOrganizationGroups(refreshInterval)

    override suspend fun loadFromDisk(): Flow<List<NotificationGroupEntity>> = notificationGroupsDao.observeGroups()

    override suspend fun saveCallResult(input: List<NotificationModel>) {
        // The state gets the network models as they are, so every group in it is unchecked at this
        // point.
        groupsState.value = input
        val oldGroups = notificationGroupsDao.getGroups().orEmpty()
        // Keep each group's checked state from the stored copy
        val components = input.map { group ->
            val parsedGroup = oldGroups.find { group.id == it?.id }
            // Matches by id. A stored, checked id 7 and a fetched id 7 give a checked row; a
            // fetched id 9 with no stored row gives an unchecked one.
            NotificationGroupEntity(
                id = group.id,
                name = group.name,
                isChecked = parsedGroup?.isChecked.orFalse(),
                orgId = group.orgId
            )
        }
        // Clearing before the insert drops any stored group the server no longer returns. The old
        // rows were read above, so their flags carry over.
        notificationGroupsDao.deleteAllGroups()
        notificationGroupsDao.insertGroups(components)
    }
}
