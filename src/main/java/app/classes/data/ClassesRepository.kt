/*
 * Holds the in-memory state of the classes screen: the class list, classes cached per ward, the
 * selected class and the selected section tab, each exposed as a read-only StateFlow.
 * updateClasses publishes a list and selects its first entry. selectClass passes the class id to
 * the ward header interceptor and resets the tab to STREAMS before it changes the selection.
 * loadClasses republishes a ward's cached list through the same path.
 */
package app.classes.data

import app.classes.model.ClassRouteStub
import app.classes.model.data.ClassModel
import app.classes.model.data.RoomsSectionModel
import app.classes.model.data.SectionType
import app.net.interceptor.WardHeaderInterceptor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ClassesRepository(
    val roomsRequestInterceptor: WardHeaderInterceptor,
    val classesApi: ClassesApi,
    val classesMapper: ClassRouteStub

) {
    companion object {
        val EMPTY_CLASS = ClassModel()
    }

    private val selectedClass = MutableStateFlow(EMPTY_CLASS)
    val selectedClassFlow: StateFlow<ClassModel> = selectedClass


    /**
     * Internal and mutable so ClassesDataSource can read it as its disk source; the UI sees it as
     * classesFlow.
     */
    internal val classesState: MutableStateFlow<List<ClassModel>> =
        MutableStateFlow(emptyList())
    val classesFlow: StateFlow<List<ClassModel>> = classesState

    // ✅ Aquí mantendremos clases por wardId
    internal val classesByWard = mutableMapOf<String, List<ClassModel>>()


    val tabs = listOf(
        RoomsSectionModel(type = SectionType.STREAMS),
        RoomsSectionModel(type = SectionType.CLASS_INFO),
        RoomsSectionModel(type = SectionType.ASSIGNMENTS),
        RoomsSectionModel(type = SectionType.MESSAGES)
    )

    private val selectedTabState: MutableStateFlow<RoomsSectionModel> =
        MutableStateFlow(tabs.first())
    val selectedTabFlow: StateFlow<RoomsSectionModel> = selectedTabState

    // ---------------- Funciones ----------------

    fun updateClasses(list: List<ClassModel>) {
        classesState.value = list
        // An empty list leaves the previous selection unchanged.
        if (list.isNotEmpty()) selectClass(list.first())
    }

    fun selectClass(newClass: ClassModel) {
        // Reselecting an equal class returns early, so the tab is not reset.
        if (selectedClass.value == newClass) return

        roomsRequestInterceptor.classId = newClass.classId
        selectTab(SectionType.STREAMS)

        // The stored selection is the list's own element with the same classId. newClass must be
        // in the current list, or first throws. For example, after updateClasses([A, B]),
        // selectClass(B) stores the list's B.
        selectedClass.value = classesFlow.value.first { it.classId == newClass.classId }
    }

    /** A section row's choice in the class section menu. */
    fun selectSection(type: SectionType) = selectTab(type)

    fun selectTab(type: SectionType) {
        if (type != selectedTabState.value.type) {
            // Throws if the type is not one of the four tabs.
            selectedTabState.value = tabs.first { it.type == type }
        }
    }

    /**
     * Publica las clases guardadas en memoria para el wardId (o una lista vacía).
     */
    fun loadClasses(wardId: String) {
        updateClasses(classesByWard[wardId] ?: emptyList())
    }

}
