/*
 * Loads the class list for one ward id, or for no ward, by supplying the fetch, mapping, save and
 * load hooks of NetworkBoundResource. The network DTO is mapped to ClassModel values with
 * empty-string and zero defaults. saveCallResult writes them into ClassesRepository, and
 * loadFromDisk reads back from the same place: the per-ward map when classId is set, the shared
 * classesState otherwise.
 */
package app.classes.data

import app.calendar.ui.orFalse
import app.classes.data.dto.ClassesDTO
import app.classes.data.dto.TeacherDTO
import app.classes.model.data.ClassModel
import app.classes.model.data.Teacher
import app.provider.networkbound.NetworkBoundResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import retrofit2.Response

class ClassesDataSource(
    private val repository: ClassesRepository,
    private val classId: String?
) : NetworkBoundResource<ClassesDTO, List<ClassModel>?, List<ClassModel>>() {

    override fun mapCloudToDomain(cloud: ClassesDTO?): List<ClassModel> {
        // Filtering comes before mapping, so unpublished entries never become ClassModel values; a
        // null body or null classes list gives an empty list.
        return cloud?.classes?.filter {
            it.published.orFalse()
        }?.map { dto ->
            val id = dto.id ?: ""

            ClassModel(
                className = dto.className ?: "",
                colorCode = dto.colorCode ?: "",
                classId = id ,
                numberId = parseNumberId(id),
                teachers = dto.teachers?.map { it.toTeacher() } ?: emptyList()
            )
        } ?: emptyList()
    }

    override fun mapDiskToDomain(disk: List<ClassModel>?): List<ClassModel> {
        return disk ?: emptyList()
    }

    override suspend fun fetchFromNetwork(): Response<ClassesDTO> {
        // classId is sent as the Lms-Ward-Id header value; when it is null, Retrofit leaves the
        // header out.
        return repository.classesApi.fetchClasses(classId)
    }

    override suspend fun loadFromDisk(): Flow<List<ClassModel>?> {
        // Without a ward id, the repository's current class list is used
        return classId?.let { flowOf(repository.classesByWard[it] ?: emptyList()) }
            ?: repository.classesState
    }

    override suspend fun saveCallResult(domain: List<ClassModel>) {
        // ✅ Guardar clases en memoria, por wardId
        if (classId != null) {
            // Only the map changes here; classesFlow shows this list once loadClasses is called
            // with the same id.
            repository.classesByWard[classId] = domain
        } else {
            // updateClasses also selects the first class, which sets the interceptor's class id
            // and resets the tab.
            repository.updateClasses(domain)
        }
    }

    // ------------------------------------------------------------
    private fun parseNumberId(id: String): Long {
        return try {
            // "ward:42" gives 42; an id without a colon is parsed whole, and an empty tail gives
            // 0. A non-numeric tail yields a value derived from the id's hash, so it is the same
            // across mappings.
            id.substringAfterLast(":").takeIf { it.isNotEmpty() }?.toLong() ?: 0L
        } catch (e: NumberFormatException) {
            id.hashCode().toLong()
        }
    }


    private fun TeacherDTO.toTeacher(): Teacher {
        return Teacher(
            id = id ?: "",
            avatarUrl = avatarUrl ?: "",
            classCount = classCount.takeIf { !it.isNullOrEmpty() }?.toInt() ?: 0,
            email = email ?: "",
            entityType = entityType ?: "",
            firstName = firstName ?: "",
            lastName = lastName ?: ""
        )
    }
}
