/*
 * Exposes a class's details and teacher list to the UI as LiveData. A class-info request runs on
 * IO, and its Loading and Error states drive shared loading and error flags. Each successful,
 * non-null payload starts a teacher request through flatMapLatest, which cancels any earlier
 * teacher request. A teacher success clears both flags, publishes the trimmed description as the
 * class name, moves the owner to the front and hands the list to the mapper. The selected class
 * comes separately from the classes repository.
 */
package app.classinfo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.classes.data.ClassesRepository
import app.classinfo.repository.ClassInfoRepository
import app.classinfo.repository.GetClassInfoCoroutine
import app.classinfo.repository.GetTeachersFlowCoroutine
import app.classinfo.service.TeacherScreen
import app.di.Resource
import app.onboarding.BaseViewModel2
import app.rooms.classinfo.dto.ClassInfoContentDto
import app.rooms.classinfo.dto.TeacherResponseDto
import app.rooms.classinfo.dto.TeachersListDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

@OptIn(ExperimentalCoroutinesApi::class)
class ClassInfoViewModel(
    classesRepository: ClassesRepository,
    private val repository: ClassInfoRepository,
    private val mapper: TeacherScreen
) : BaseViewModel2(){

    // auto-connect flow -> livedata
    // every time selected class changes repository will emmit an event and
    // this liveData will update ui
    val classInfo = classesRepository.selectedClassFlow.asLiveData()


    private val mutableClassName: MutableLiveData<String> = MutableLiveData<String>("")
    val className: LiveData<String> = mutableClassName

    private val mutableLoading = MutableLiveData<Boolean>(false)
    val isLoading: LiveData<Boolean> = mutableLoading

    /**
     * No initial value, so hasError emits nothing until the first Loading or Error.
     */
    private val mutableError = MutableLiveData<Boolean>()
    val hasError: LiveData<Boolean> = mutableError


    /**
     * Cold flow: nothing is requested until uiState has an active observer. The onEach sits after
     * flowOn, so its flag writes run in the collector's context, not on IO.
     */
    private val classInfoResource = flow(GetClassInfoCoroutine(repository))
        .flowOn(Dispatchers.IO)
        .onEach { resource ->
            when(resource){
                is Resource.Error -> {
                    // Error clears loading and Loading clears error, so both flags are not left
                    // true together.
                    mutableLoading.value = false
                    mutableError.value = true
                }
                is Resource.Loading -> {
                    mutableError.value = false
                    mutableLoading.value = true
                }
                else -> Unit
            }
        }

    /**
     * A Success with null data is dropped here, so it starts no teacher request.
     */
    private val classInfoFlow = classInfoResource
        .filterIsInstance<Resource.Success<ClassInfoContentDto>>()
        .mapNotNull { it.data }

    val uiState = classInfoFlow.flatMapLatest { classInfo ->
        flow(GetTeachersFlowCoroutine(repository))
            .flowOn(Dispatchers.IO)
            .onEach { resource ->
                when(resource){
                    is Resource.Error -> {
                        // Teacher-request states write the same flags, so a teacher failure shows
                        // as an error even after class info loaded.
                        mutableLoading.value = false
                        mutableError.value = true
                    }
                    is Resource.Loading -> {
                        mutableError.value = false
                        mutableLoading.value = true
                    }
                    else -> Unit
                }
            }.filterIsInstance<Resource.Success<TeachersListDto>>()
            .map { resource ->
                mutableError.value = false
                mutableLoading.value = false
                // A null description posts null and replaces the initial empty string.
                mutableClassName.postValue(classInfo.description?.trim())

                val owner = classInfo.owner
                val teachersDto = resource.data

                // the owner is moved to the front of the teacher list
                val teacherList = if(owner != null){
                    // Filtering by id keeps the owner from appearing twice. The owner is inserted
                    // first and the other teachers keep the API order.
                    // With [A, B] and owner O, the result is [O, A, B].
                    teachersDto?.teacherList
                        ?.filter { teacher ->
                            teacher.id != owner.id
                        }?.toMutableList<TeacherResponseDto>()
                        ?.apply { add(0, owner) }
                }else teachersDto?.teacherList

                // When the owner is null the API list passes through unchanged, and a null list
                // stays null inside the wrapper.
                mapper(
                    TeachersListDto(
                        teacherList
                    )
                )
            }
    }.asLiveData()
}
