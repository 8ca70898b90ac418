/*
 * Converts directory responses into StaffDirectory and StaffMember models, turning missing strings
 * into empty ones. toDirectory merges the member lists and hands the merged count to the inherited
 * computePageOffset for paging.
 */
package app.mapper

import app.api.response.StaffDirectoryResponse
import app.api.response.StaffMemberResponse
import app.calendar.ui.orZero
import app.mapper.model.StaffDirectory
import app.mapper.model.StaffMember
import d.a.i.paging.PageOffsetCalculator

class StaffDirectoryMapper : PageOffsetCalculator() {

    fun toDirectory(response: StaffDirectoryResponse?, pageSize: Int): StaffDirectory {
        val directories = mutableListOf<StaffMember>()
        // map is used only to append. The lists are added in the order directory, directories,
        // results, with no deduplication.
        response?.directory?.map { directories.add(toStaffMember(it)) }
        response?.directories?.map { directories.add(toStaffMember(it)) }
        response?.results?.map { directories.add(toStaffMember(it)) }

        val nextPage = computePageOffset(response?.meta, directories.size, pageSize)
        // The computed offset fills the pageSize field of StaffDirectory.
        return StaffDirectory(directories, nextPage.page, nextPage.offset)
    }

    fun toStaffMember(response: StaffMemberResponse): StaffMember {
        return StaffMember(
            id = response.id.orZero(),
            avatar = response.avatar ?: "",
            first = response.first ?: response.fullName?.substringBefore(" ") ?: "",
            last = response.last ?: response.fullName?.substring(response.fullName?.indexOf(" ")?.plus(1) ?: 0) ?: "",
            fullName = response.fullName ?: "",
            email = response.email ?: "",
            phoneNumber = response.phoneNumber ?: "",
            link = response.link ?: "",
            title = response.title ?: "",
            department = response.department ?: "",
            filterColor = response.filterColor ?: ""
        )
    }

}
