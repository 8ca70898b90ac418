/*
 * Handles one language result in two stages. First it stores the languages, picks the current one
 * from the saved preference or the device locale and applies it. Then it forwards the organization
 * repository's school stream to the collector, storing each Success list and selecting a default
 * school from it.
 */
package app.organization.repository

import app.di.Resource
import app.feed.model2.LanguageModelPrefs
import app.organization.model.LanguageModel
import app.organization.model.SchoolsModel
import com.google.gson.GsonBuilder
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach

class InitMediaLatestFunction(
    private val repository: OrganizationViewModel
) : suspend (FlowCollector<Resource<List<SchoolsModel>>>, Resource<List<LanguageModel>>) -> Unit {

    override suspend operator fun invoke(
        collector: FlowCollector<Resource<List<SchoolsModel>>>,
        it: Resource<List<LanguageModel>>
    ) {
        val default = LanguageModel()
        repository.mutableLanguages.value = it.data.orEmpty()
        val prefsString = repository.preferences.preferences.getString("app_language", null)
        // Gson returns null for a null string, so with no saved preference prefs is null and id
        // falls back to -1.
        val prefs = GsonBuilder().create().fromJson(prefsString, LanguageModelPrefs::class.java)
        val id = prefs?.id ?: -1L
        val code = prefs?.code ?: ""
        // With no saved id, a language whose code equals the device language matches; the saved
        // code matches in any case, e.g. saved "fr" selects fr whatever the locale.
        val language = it.data.orEmpty().firstOrNull { item ->
            (id == -1L && item.code == Locale.getDefault().language) || item.code == code
        } ?: default
        repository.setLanguage(language)
        collector.emitAll(OrganizationRepository(repository, true).result.onEach { result ->
            if (result !is Resource.Success) return@onEach
            repository.mutableSchools.value = result.data.orEmpty()
            if (result.data.isNullOrEmpty()) return@onEach
            // Set to true only when exactly one school came back.
            repository.mutableInitialized.value = result.data.orEmpty().size == 1
            val defaultSchool = result.data.orEmpty()
                .find { school -> school.id == repository.preferences.preferences.getLong("default_school_id", -1) }
                ?: result.data.orEmpty().first()
            repository.selectSchool(defaultSchool.id)
            repository.setDefaultSchool(defaultSchool.id)
        })
    }
}
