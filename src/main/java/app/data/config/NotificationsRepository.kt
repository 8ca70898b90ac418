package app.data.config

import app.calendar.ui.orFalse
import app.calendar.ui.orZero
import app.db.entity.NotificationGroupEntity
import app.notifications.api.model.NotificationsResponse
import app.notifications.mapper.model.NotificationModel
import app.provider.networkbound.NetworkBoundResource
import kotlinx.coroutines.flow.Flow

class NotificationsRepository(
    private val dataSource: NotificationsRepository2
) : NetworkBoundResource<NotificationsResponse, List<NotificationGroupEntity>, List<NotificationModel>>() {

    /**
     * Server data carries no checked state, so every mapped group starts unchecked.
     */
    override fun mapCloudToDomain(cloud: NotificationsResponse): List<NotificationModel> {
        // A missing group list maps to an empty list rather than failing.
        val groups = cloud.groups?.map {
            NotificationModel(
                id = it.id.orZero(),
                name = it.name.orEmpty(),
                orgId = it.orgId.orZero()
            )
        } ?: emptyList()
        return groups
    }

    override fun mapDiskToDomain(disk: List<NotificationGroupEntity>): List<NotificationModel> {
        return dataSource.mapper.toModels(disk)
    }

    override suspend fun fetchFromNetwork() = dataSource.notificationsApi.getParentOrganizationGroups(dataSource.refreshIntervalMs)

    override suspend fun loadFromDisk(): Flow<List<NotificationGroupEntity>?> = dataSource.notificationGroupsDao.observeGroups()

    /**
     * The stored table is replaced with the fetched set, keeping only the checked flags.
     */
    override suspend fun saveCallResult(input: List<NotificationModel>) {
        dataSource.groupsState.value = input
        // Read before the delete below, or every saved checked flag is lost.
        val oldGroups = dataSource.notificationGroupsDao.getGroups().orEmpty()
        // Keep each group's checked state from the stored copy
        val components = input.map { group ->
            val parsedGroup = oldGroups.find { group.id == it?.id }
            // Groups with no stored match by id start unchecked, so a group the server returns for
            // the first time is off.
            NotificationGroupEntity(
                id = group.id,
                name = group.name,
                isChecked = parsedGroup?.isChecked.orFalse(),
                orgId = group.orgId
            )
        }
        // Clearing first drops groups the server no longer returns.
        dataSource.notificationGroupsDao.deleteAllGroups()
        dataSource.notificationGroupsDao.insertGroups(components)
    }
}
