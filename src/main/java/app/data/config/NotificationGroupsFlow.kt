/*
 * Maps a nullable stream of group rows into a stream of models: each upstream emission goes
 * through the repository's mapper, so a null list comes out as an empty list.
 */
package app.data.config

import app.db.entity.NotificationGroupEntity
import app.notifications.mapper.model.NotificationModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotificationGroupsFlow(
    private val upstream : Flow<List<NotificationGroupEntity>?>,
    private val repository: NotificationsRepository
): Flow<List<NotificationModel>> {
    override suspend fun collect(collector: FlowCollector<List<NotificationModel>>) {
        upstream.collect { result ->
            val list = repository.mapper.toModels(result)
            collector.emit(list)
        }
    }

}
