/*
 * Holds the organization screen's shared state as StateFlows and applies the user's choices of
 * school, section and language. Choosing a school passes its id and token to the placeholder
 * interceptor before a section of that school is picked. The default school id and the language
 * are also written to shared preferences. Several mutable flows are public, so other code sets
 * them directly.
 */
package app.organization.repository

import app.calendar.ui.orZero
import app.db.dao.OrganizationDao
import app.di.AppPreferences
import app.feed.model2.LanguageModelPrefs
import app.feed2.FeedMapper
import app.net.interceptor.PlaceholderInterceptor
import app.net.interceptor.WardHeaderInterceptor
import app.organization.api.OrganizationApi
import app.organization.model.LanguageModel
import app.organization.model.SchoolsModel
import app.organization.model.SectionModel
import app.organization.model.SectionType
import com.google.gson.GsonBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OrganizationViewModel(
    val api: OrganizationApi,
    val db: OrganizationDao,
    val mapper: FeedMapper,
    private val interceptor: PlaceholderInterceptor,
    val preferences: AppPreferences,
    private val roomsRequestInterceptor: WardHeaderInterceptor,
    val organizationId: Long
) {
    val mutableLoading = MutableStateFlow(true)
    val loading: StateFlow<Boolean> = mutableLoading

    val mutableReady = MutableStateFlow(true)
    val ready: StateFlow<Boolean> = mutableReady

    /**
     * This starts as an empty SchoolsModel() until setDefaultSchool assigns one, and
     * selectedSchool below starts the same way until selectSchool runs.
     */
    private val mutableDefaultSchool = MutableStateFlow(SchoolsModel())
    val defaultSchool: StateFlow<SchoolsModel> = mutableDefaultSchool

    private val mutableSelectedSchool = MutableStateFlow(SchoolsModel())
    val selectedSchool: StateFlow<SchoolsModel> = mutableSelectedSchool

    /**
     * This is nullable because selectFeature stores null when no section of the selected school
     * has the requested id.
     */
    private val mutableSelectedFeature = MutableStateFlow<SectionModel?>(SectionModel())
    val selectedFeature: StateFlow<SectionModel?> = mutableSelectedFeature

    val mutableSchools = MutableStateFlow(listOf<SchoolsModel>())
    val schools: StateFlow<List<SchoolsModel>> = mutableSchools
    // The name the main menu's binding reads the schools under.
    val schoolAppState: StateFlow<List<SchoolsModel>> get() = schools

    val mutableInitialized = MutableStateFlow(false)
    val initialized: StateFlow<Boolean> = mutableInitialized

    val mutableLanguages = MutableStateFlow(listOf<LanguageModel>())
    val languages: StateFlow<List<LanguageModel>> = mutableLanguages

    private val mutableLanguage = MutableStateFlow(LanguageModel())
    val language: StateFlow<LanguageModel> = mutableLanguage

    // The stored schools with their sections, mapped again on every change to the tables.
    val schoolMappingFlow: Flow<List<SchoolsModel>> get() = SchoolsMappingFlow(db.observeSchoolSections(), this)

    /**
     * Keeps the current section type: if the new school has a section of the selected feature's
     * type, that section is chosen, otherwise the school's first section. The id must be in
     * schools, and a school with no matching section needs at least one section, or first throws
     * NoSuchElementException.
     */
    fun selectSchool(id: Long) {
        schools.value.first { school ->
            (school.id == id).also { selectedSchool ->
                if (selectedSchool) {
                    interceptor.currentSchoolId = id.toString()
                    interceptor.token = school.token
                    // The school must be set before selectFeature runs, because selectFeature
                    // looks up the id among selectedSchool.value's sections.
                    mutableSelectedSchool.value = school
                    selectFeature(
                        school.sections.firstOrNull { section ->
                            section.type == selectedFeature.value?.type
                        }?.id ?: school.sections.first().id
                    )
                }
            }
        }
    }

    /**
     * The preference is written only after a school with this id is found; if none is, first
     * throws before run is reached.
     */
    fun setDefaultSchool(id: Long) = schools.value.first { school ->
        (school.id == id).also { defaultSchool ->
            if (defaultSchool) mutableDefaultSchool.value = school
        }
    }.run {
        preferences.preferences.edit().putLong("default_school_id", id).apply()
    }

    /**
     * The interceptor's section id changes even when no section matches. With no sectionType, an
     * unknown id sets the feature to null; with one, both id and type must match or first throws.
     * The matched section is changed in place, so scrollToId also shows in the selected school's
     * list.
     */
    fun selectFeature(id: Long, scrollToId: Long? = null, sectionType: SectionType? = null) {
        interceptor.currentSectionId = id.toString()
        val section = if (sectionType == null) {
            selectedSchool.value.sections.firstOrNull { section -> section.id == id }
        } else {
            selectedSchool.value.sections.first { section ->
                section.id == id && section.type == sectionType
            }
        }?.also { section ->
            section.scrollToId = scrollToId.orZero()
        }
        mutableSelectedFeature.value = section
    }

    suspend fun refreshOrganization(id: Long, sectionsOnly: Boolean) {
        // The DAO's deleteSectionsBySchool checks the school and deleteSchool unchecks it, so
        // sectionsOnly is the school's new checked state.
        if (sectionsOnly) db.deleteSectionsBySchool(id) else db.deleteSchool(id)
    }

    /**
     * Does nothing when the language equals the current one. Otherwise it saves the language as
     * JSON under app_language and sets the code as the locale on both interceptors before the flow
     * is updated.
     */
    fun setLanguage(language: LanguageModel) {
        if (this.language.value != language) {
            val languagePrefs = LanguageModelPrefs(
                id = language.id,
                name = language.name,
                code = language.code
            )
            val preferenceLanguage = GsonBuilder().create().toJson(languagePrefs)
            preferences.preferences.edit().putString("app_language", preferenceLanguage).apply()
            interceptor.locale = language.code
            roomsRequestInterceptor.locale = language.code
            mutableLanguage.value = language
        }
    }

}
