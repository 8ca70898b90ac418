/*
 * Turns repository flows into LiveData and StateFlow for the settings screen: schools, languages,
 * the default school, notification groups and the device's school id. Notification groups are
 * joined with the school list into one flat list with a header before each school's items. The
 * init block starts collectors in viewModelScope that copy repository flows into the repositories'
 * mutable state and feed schoolIdSource. Saving a language converts it back into the repository's
 * model.
 */
package app.settings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.assignment.factory.SchoolAppRepository
import app.data.config.NotificationsRepository
import app.di.AppPreferences
import app.di.provider.LiveFeedMapper
import app.model.Language
import app.model.NamedItem
import app.model.NamedItemFactory
import app.model.Notification
import app.onboarding.BaseViewModel2
import app.organization.model.SchoolsModel
import app.organization.repository.OrganizationViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

class SettingsViewModel(
    val notificationsRepository: NotificationsRepository,
    val schoolAppRepository: SchoolAppRepository,
    val organizationRepository: OrganizationViewModel,
    private val mapper: LiveFeedMapper,
    val schoolMapper: NamedItemFactory,
    val sharedPreferencesManager: AppPreferences
) : BaseViewModel2() {

    val schools: LiveData<List<SchoolsModel>> = organizationRepository.schools
        .asLiveData()

    val loading: LiveData<Boolean> = organizationRepository.ready.asLiveData()

    /**
     * Each emitted school list is filtered to checked entries, so an empty list is emitted when
     * none are checked.
     */
    val activeSchools: LiveData<List<SchoolsModel>> = organizationRepository.schools
        .map { schools -> schools.filter { it.isChecked } }
        .asLiveData()

    val language: LiveData<Language> = organizationRepository.language.map {
        Language(it.id, it.name, it.code)
    }.asLiveData()

    /**
     * Started eagerly with an empty initial list, so value can be read before the repository
     * emits.
     */
    val languages: StateFlow<List<Language>> = organizationRepository.languages.map {
        it.map { Language(it.id, it.name, it.code) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val selectedSchoolId = organizationRepository.defaultSchool.map {
        it.id
    }
        .asLiveData()

    /**
     * Rebuilt for each new id and emits only once schools has a value; an id with no matching
     * school gets an empty name, e.g. id 7 with schools 3 and 5 maps to (7, "").
     */
    val selectedSchoolNames: LiveData<NamedItem?> =
        selectedSchoolId.switchMap { id ->
            schools.map { schools ->
                val school = schools.firstOrNull { it.id == id }
                schoolMapper.map(id, school?.name.orEmpty())
            }
        }

    val groups: LiveData<List<Notification>> = notificationsRepository.groups.map { groups ->
        mapper.toFeedItems(groups)
    }.asLiveData()

    val enabledGroups: LiveData<List<Notification>> = notificationsRepository.groups.map { groups ->
        val checked = groups.filter { it.isChecked }
        mapper.toFeedItems(checked)
    }.asLiveData()

    // Groups the notifications under a header item for each school that has any.
    val groupedItems: LiveData<List<Notification>> = groups.switchMap { notifications ->
        schools.map { schoolList ->
        val list = ArrayList<Notification>()
        // Recomputed whenever groups or schools change; nothing is emitted until schools has a
        // value.
        schoolList.forEach { school ->
            val item = notifications.filter { it.orgId == school.id }
            // Output order follows schoolList, and notifications whose orgId matches no school are
            // left out.
            if (item.isNotEmpty()) {
                val header = Notification(null, school.name, school.id, 1)
                list.add(header)
                list.addAll(item)
            }
        }
        list
        }
    }

    val enabledItems: LiveData<List<Notification>> = enabledGroups

    /**
     * Fed only by the source added in init; schoolId exposes it as read-only LiveData.
     */
    val schoolIdSource = MediatorLiveData<Long?>()

    val schoolId: LiveData<Long?> = schoolIdSource

    init {
        // A null schoolInfo sets the value to null.
        schoolIdSource.addSource(
            schoolAppRepository.schoolNotificationDevice.asLiveData()
        ) { schoolInfo ->
            schoolIdSource.value = schoolInfo?.defaultDeviceId
        }
        // Collects until viewModelScope is cancelled, writing each emission into groupsState.
        notificationsRepository.initGroups.onEach {
            notificationsRepository.groupsState.value = it
        }.launchIn(viewModelScope)
        // Values from updates are discarded; launchIn only keeps the flow collected.
        notificationsRepository.updates.launchIn(viewModelScope)
        organizationRepository.schoolMappingFlow.onEach { schools ->
            organizationRepository.mutableSchools.value = schools
        }.launchIn(viewModelScope)
    }


    /**
     * Reads only the current value without observing, so it returns an empty array until schools
     * has emitted.
     */
    fun schoolsToArray(schools: LiveData<List<SchoolsModel>>): Array<NamedItem?> {
        return schools.value
            ?.map {  schoolMapper.map(it.id, it.name) }
            ?.toTypedArray() ?: emptyArray()
    }

    val enabled = organizationRepository.initialized.asLiveData()

    fun saveLanguage(language: Language) {
        // A missing id becomes -1 and a missing name becomes an empty string.
        organizationRepository.setLanguage(
            app.organization.model.LanguageModel(
                language.id ?: -1,
                language.name ?: "",
                language.code
            )
        )
    }

}
