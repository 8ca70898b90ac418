/*
 * Converts group table rows into models in the same order. A null row becomes an all-default
 * model, and a null list becomes an empty list.
 */
package app.data.provider

import app.calendar.ui.orFalse
import app.calendar.ui.orZero
import app.db.entity.NotificationGroupEntity
import app.notifications.mapper.model.NotificationModel

class NotificationModelMapper {
    fun toModel(entity: NotificationGroupEntity?): NotificationModel {
        return NotificationModel(
            id = entity?.id.orZero(),
            name = entity?.name.orEmpty(),
            isChecked = entity?.isChecked.orFalse(),
            orgId = entity?.orgId.orZero()
        )
    }

    fun toModels(entity: List<NotificationGroupEntity>?): List<NotificationModel> {
        return entity?.map {
            toModel(it)
        }.orEmpty()
    }
}
