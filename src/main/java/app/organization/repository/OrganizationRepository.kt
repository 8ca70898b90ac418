/*
 * Loads an organization's secondary organizations, here called schools, with their sections and
 * filters, from the API or from the local database, and turns both into SchoolsModel lists.
 * Through its NetworkBoundResource overrides, fetchFromNetwork and loadFromDisk supply raw data,
 * shouldFetch decides whether to call the API, the two map methods convert each source, and
 * saveCallResult writes API results back as entities. All API, database and mapper access goes
 * through the OrganizationViewModel passed in.
 */
package app.organization.repository

import app.calendar.ui.orFalse
import app.calendar.ui.orZero
import app.db.entity.FilterEntity
import app.db.entity.SchoolEntity
import app.db.entity.SchoolEntityInsert
import app.db.entity.SchoolEntitySections as SecondaryOrganizationFeedTypes
import app.db.entity.SectionEntity
import app.db.entity.SectionEntityInsert
import app.feed2.NameComparator
import app.feed2.PositionComparator
import app.org.response.SecondaryOrgsResponse
import app.organization.model.FilterModel
import app.organization.model.SchoolsModel
import app.organization.model.SectionModel
import app.organization.model.SectionType
import app.provider.networkbound.NetworkBoundResource
import com.google.gson.Gson
import java.util.Locale
import kotlin.random.Random

/**
 * The type parameters are the API response, the stored rows and the domain list, in that order.
 */
class OrganizationRepository(
    private val viewModel: OrganizationViewModel,
    private val allowEmpty: Boolean
) : NetworkBoundResource<SecondaryOrgsResponse?, List<SecondaryOrganizationFeedTypes>, List<SchoolsModel>>() {

    override suspend fun fetchFromNetwork() = viewModel.api.getSecondaryOrganizations(viewModel.organizationId)

    /**
     * Example: with allowEmpty false, a null or empty stored list gives true and a list with one
     * school gives false; with allowEmpty true the result is always true.
     */
    override fun shouldFetch(data: List<SecondaryOrganizationFeedTypes>?) = data.isNullOrEmpty() || allowEmpty

    override suspend fun loadFromDisk() = viewModel.db.observeSchoolSections()

    /**
     * A null response, or one with no secondaryOrganizations, maps to an empty list, and null
     * strings become empty strings.
     */
    override fun mapCloudToDomain(entity: SecondaryOrgsResponse?) = entity?.let { response ->
        with(viewModel) {
            // Inside with(viewModel), mapper is viewModel.mapper. A section's type is the first
            // SectionType whose aliases contain its first feature string, or the empty string when
            // it has no features; that nullable result goes through mapper.toTypeCode and then
            // mapper.toFeedType. Filters are sorted with NameComparator, and sections of type
            // SETTINGS or COMBINED_FEED are dropped before the rest are sorted with
            // PositionComparator.
            response.secondaryOrganizations?.map { secondaryOrganization ->
                val sections = secondaryOrganization.customSections?.map { section ->
                    SectionModel(
                        section.sectionId.orZero(),
                        section.sectionName ?: "",
                        section.sectionIcon ?: "",
                        section.sectionFilters?.map { filter ->
                            FilterModel(filter.id.orZero(), filter.name ?: "", filter.position.orZero())
                        }?.sortedWith(NameComparator()) ?: listOf(),
                        section.sectionFeatures ?: listOf(),
                        section.sectionLinks?.forms ?: "",
                        mapper.toFeedType(
                            SectionType.values()
                                .firstOrNull { sectionType ->
                                    sectionType.aliases.contains(
                                        section.sectionFeatures?.firstOrNull() ?: ""
                                    )
                                }
                                .let(mapper::toTypeCode)
                        ),
                        section.sectionPosition.orZero()
                    )
                }?.filter { model ->
                    model.type != SectionType.SETTINGS && model.type != SectionType.COMBINED_FEED
                }?.sortedWith(PositionComparator()) ?: listOf()
                // isFormsEnabled comes from the parent organization's feature flags, so every
                // school in one response gets the same value, while the home screen and combined
                // feed flags come from each school's own settings.
                SchoolsModel(
                    secondaryOrganization.id.orZero(),
                    secondaryOrganization.name ?: "",
                    secondaryOrganization.token ?: "",
                    secondaryOrganization.organizationAlias ?: "",
                    secondaryOrganization.settings?.mobileSettings?.homeScreenEnabled.orFalse(),
                    secondaryOrganization.settings?.mobileSettings?.combinedFeedEnabled.orFalse(),
                    sections = sections,
                    isFormsEnabled = response.parentOrganizationFeatureFlags?.formsServiceEnabled.orFalse()
                )
            }
        } ?: listOf()
    } ?: listOf()

    override fun mapDiskToDomain(entity: List<SecondaryOrganizationFeedTypes>?) = viewModel.mapper.mapFeedItems(entity)

    /**
     * Every entity is built first and then all of them are inserted with a single db.insertSchools
     * call.
     */
    override suspend fun saveCallResult(data: List<SchoolsModel>) { loadSecondaryOrganizations(data) }

    /**
     * The stored rows are read once up front, and that snapshot supplies both each school's
     * checked state and its existing home section id, so both survive a refresh.
     */
    private suspend fun loadSecondaryOrganizations(secondaryOrganizations: List<SchoolsModel>) = with(viewModel) {
        val secondarySaved: List<SecondaryOrganizationFeedTypes> = db.getSchoolSections()
        secondaryOrganizations
            .mapIndexed { index, secondaryOrganization ->
                // Keep the stored checked state; otherwise only the first organization is checked
                val newChecked = secondarySaved
                    .firstOrNull { item -> item.schoolEntity.id == secondaryOrganization.id }
                    ?.schoolEntity?.checked ?: (index == 0)
                // This is a mutable copy, so the forms and home sections can be appended without
                // changing the model's own list.
                val sections = secondaryOrganization.sections.toMutableList()
                if (secondaryOrganization.isFormsEnabled) {
                    // The forms section goes one position after the last section, which is the
                    // highest because sections arrive sorted by position, or at 0 when the
                    // organization has no sections.
                    val position = sections.lastOrNull()?.position?.inc() ?: 0
                    // Locally added sections get a random id from the upper half of the Long range
                    val sectionId = Random.nextLong(Long.MAX_VALUE / 2, Long.MAX_VALUE)
                    // Example: sections at positions 0, 2 and 5 give the forms section position 6.
                    // Its id is drawn anew on every save, because no stored forms section is
                    // looked up.
                    sections.add(
                        SectionModel(
                            id = sectionId,
                            name = "forms".capitalize(Locale.getDefault()),
                            icon = "forms_v2",
                            type = SectionType.FORMSV2,
                            position = position
                        )
                    )
                }
                // The home section is appended after the forms section, but its position of -1
                // puts it ahead of any section at position 0 or higher when sections are ordered
                // by position.
                if (secondaryOrganization.isHomeScreenEnabled) {
                    val homePosition = -1
                    // The id of this school's stored section whose type code matches HOME's is
                    // reused, so the home section keeps one id across saves; a random id is drawn
                    // only when none is stored.
                    val homeSectionId = secondarySaved
                        .firstOrNull { item -> item.schoolEntity.id == secondaryOrganization.id }
                        ?.sections?.firstOrNull { section ->
                            section.sectionEntity.type == mapper.toTypeCode(SectionType.HOME)
                        }?.sectionEntity?.id ?: Random.nextLong(Long.MAX_VALUE / 2, Long.MAX_VALUE)
                    sections.add(
                        SectionModel(
                            id = homeSectionId,
                            name = "home".capitalize(Locale.getDefault()),
                            icon = "home",
                            type = SectionType.HOME,
                            position = homePosition
                        )
                    )
                }
                // Each section row stores its features as a Gson JSON string along with the school
                // id. Each filter row points to its section by section.id, so that id, random or
                // not, is what ties the filters to their section.
                SchoolEntityInsert(
                    SchoolEntity(
                        secondaryOrganization.id,
                        secondaryOrganization.name,
                        secondaryOrganization.organizationAlias,
                        secondaryOrganization.token,
                        newChecked,
                        secondaryOrganization.isHomeScreenEnabled,
                        secondaryOrganization.isCombinedFeedEnabled
                    ),
                    sections.map { section ->
                        SectionEntityInsert(
                            SectionEntity(
                                section.id,
                                section.name,
                                section.icon,
                                section.forms,
                                mapper.toTypeCode(section.type),
                                Gson().toJson(section.features),
                                secondaryOrganization.id,
                                section.position
                            ),
                            section.sectionFilters.map { filter ->
                                FilterEntity(
                                    filter.id,
                                    filter.name,
                                    filter.position,
                                    section.id
                                )
                            }
                        )
                    }
                )
            }
            .let { entityInserts -> db.insertSchools(entityInserts) }
    }

}
