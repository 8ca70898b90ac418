package app.classinfo.service

import app.rooms.classinfo.dto.TeachersListDto
import app.teachers.model.Teacher
import app.teachers.model.TeachersList

/**
 * Maps the teachers response to the class info screen's list; missing fields become empty strings
 * and a missing list an empty one.
 */
class TeacherScreen {
    operator fun invoke(dto: TeachersListDto): TeachersList = TeachersList(
        dto.teacherList.orEmpty().map {
            Teacher(
                it.id.orEmpty(), it.firstName.orEmpty(), it.lastName.orEmpty(), it.email.orEmpty(),
                it.avatarUrl.orEmpty(), it.entityType.orEmpty(), it.classCount.orEmpty(),
                it.createdAt.orEmpty(), it.updatedAt.orEmpty(), it.archivedAt.orEmpty()
            )
        }
    )
}
