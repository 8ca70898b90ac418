/*
 * Domain result of one directory fetch: the members plus page data.
 */
package app.mapper.model

class StaffDirectory(
    val directory: List<StaffMember> = emptyList(),
    val page: Int = 1,
    val pageSize: Int = 1
)
