package app.submit_assignment

import app.classes.data.ClassesRepository
import app.classes.model.data.ClassModel
import app.rooms.model.RoomsUser
import app.rooms.repository.RoomsRepository
import kotlinx.coroutines.flow.StateFlow

/** The rooms repository under the name the submit screen's message sending reads. */
val SubmitAssignmentViewModel.roomsUserRepository: RoomsRepository
    get() = roomsInfoRepository

/** The signed-in rooms user. */
val RoomsRepository.roomsUser: StateFlow<RoomsUser>
    get() = user

/** The class selected in rooms, whose teacher receives the assignment comments. */
val ClassesRepository.classModel: StateFlow<ClassModel>
    get() = selectedClassFlow
