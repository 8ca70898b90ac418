/*
 * Exposes two cold flows that each emit a loading state with no data, then the Resource that
 * safeApiCall builds around one api call. Nothing runs until a collector starts a flow, and each
 * new collection repeats its call.
 */
package app.classinfo.repository

import app.classinfo.service.TeacherScreen as ClassInfoMapper
import app.di.Resource
import app.rooms.classinfo.api.ClassInfoApi
import app.rooms.classinfo.dto.ClassInfoContentDto
import app.rooms.classinfo.dto.TeachersListDto
import app.util.safeApiCall
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ClassInfoRepository(
    private val api: ClassInfoApi,
    mapper: ClassInfoMapper
) {

    fun getClassInfo(): Flow<Resource<ClassInfoContentDto?>> = flow {
        // Sent before the request so collectors get a state even while the call is still pending.
        emit(Resource.Loading(null))
        val res = safeApiCall { api.fetchClassInfo() }
        emit(res)
    }

    fun getTeachersFlow(): Flow<Resource<TeachersListDto?>> = flow {
        emit(Resource.Loading(null))
        val res = safeApiCall { api.fetchTeachers() }
        emit(res)
    }
}
