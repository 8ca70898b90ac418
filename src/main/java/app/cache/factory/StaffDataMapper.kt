package app.cache.factory

import app.calendar.ui.orZero
import app.mapper.model.StaffDirectory
import com.branelor.media.staff.ui.model.StaffMemberUI

class StaffDataMapper : Mappers<StaffDirectory, StaffMemberUI> {

    /**
     * Each directory entry maps one to one; ids that cannot be read as a number become 0 through
     * orZero.
     */
    override fun mapToViewType(data: StaffDirectory): List<StaffMemberUI> =
        data.directory.map {
            StaffMemberUI(
                id = it.id.orZero(),
                avatar = it.avatar,
                first = it.first,
                last = it.last,
                fullName = it.fullName,
                email = it.email,
                phoneNumber = it.phoneNumber,
                link = it.link,
                title = it.title,
                department = it.department,
                filterColor = it.filterColor
            )
        }
}
