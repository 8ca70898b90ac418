/*
 * Holds the main activity's screen state by turning repository flows into LiveData and StateFlow
 * values and pushing one-off signals through private MutableLiveData fields. At construction, init
 * calls setSectionsVisible, either from the subscription result or directly with media on and
 * rooms off. When media is on, setSectionsVisible starts collectors that select the school held in
 * selectedSchoolId and its NOTIFICATIONS feature, and that turn the loading indicator off or on.
 * The block of aliases near the end exposes the same values under the names the activity and its
 * binding read.
 */
package app.main.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.assignment.factory.SchoolAppRepository
import app.auth.AuthRepository
import app.auth.SubscriptionResource
import app.auth.model.AuthServiceUser
import app.calendar.ui.orFalse
import app.calendar.ui.orTrue
import app.calendar.ui.isPositiveInt
import app.calendar.ui.isPositiveLong
import app.calendar.ui.orZero
import app.classes.data.ClassesRepository
import app.classes.repository.ClassSectionMenuMapper
import app.di.AppPreferences
import app.di.Resource
import app.onboarding.BaseViewModel2
import app.onboarding.Event
import app.organization.model.SchoolsModel
import app.organization.model.SectionType
import app.organization.repository.InitMediaLatestFunction
import app.organization.repository.LanguageMapper
import app.organization.repository.OrganizationViewModel
import app.organization.repository.SuccessFilterFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

class MainActivityViewModel(
    authRepository: AuthRepository,
    val classesRepository: ClassesRepository,
    val schoolAppRepository: SchoolAppRepository,
    val organizationRepository: OrganizationViewModel,
    val sharedPreferencesManager: AppPreferences,
    private val roomsSectionsMapper: ClassSectionMenuMapper
) : BaseViewModel2() {

    val mediaEnabled: StateFlow<Boolean> = organizationRepository.ready
    val roomsEnabled: StateFlow<Boolean> = organizationRepository.loading

    /**
     * Read only inside the media collector in setSectionsVisible. It must hold a positive id
     * before a Success arrives, or no school is selected for that result.
     */
    var selectedSchoolId: Long = 0L

    // True unless both media and rooms are enabled.
    val singleFeature = combine(mediaEnabled, roomsEnabled) { media, rooms ->
        !(media && rooms)
    }.asLiveData()

    /**
     * distinctUntilChanged drops an emission equal to the previous one, so observers see each
     * Resource value once.
     */
    val isLoggedIn: LiveData<Resource<Boolean>> = authRepository.loading.asLiveData().distinctUntilChanged()

    /**
     * Read as a plain value inside the filters of notificationSettings and roomsSections, so
     * changing it does not replay items already dropped. notificationSettings needs it false, and
     * roomsSections needs it true.
     */
    val loadingFlag = MutableStateFlow(false)
    val isLoading: LiveData<Boolean> = loadingFlag.asLiveData()

    /**
     * distinctUntilChanged runs before the map, so a new Event is created only when the flag
     * actually changes.
     */
    val loadingState: LiveData<Event<Boolean>> = loadingFlag.asLiveData().distinctUntilChanged()
        .map { Event(it) }

    /**
     * Starts eagerly in viewModelScope, before any observer, with a default SchoolsModel() as its
     * value until a non-null school with a positive id arrives.
     */
    val schoolAppState: StateFlow<SchoolsModel> =
        organizationRepository.selectedSchool
            .filterNotNull()
            .filter { school -> school.id.isPositiveLong() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, SchoolsModel())

    /**
     * The flag checks use the values current at each emission. For example, a feature with id 5
     * that arrives while mediaEnabled is false is dropped for good.
     */
    val notificationSettings = organizationRepository.selectedFeature
        .filterNotNull()
        .filter { it.id > 0 && !loadingFlag.value && mediaEnabled.value }
        .map { Event(it) }.asLiveData()

    /**
     * The filter ignores the tab value itself. The mapper runs only for a tab that differs from
     * the last one passed, and each result is wrapped in a new Event.
     */
    val roomsSections = classesRepository.selectedTabFlow
        .filter { loadingFlag.value && roomsEnabled.value }.asLiveData().distinctUntilChanged()
        .map { Event(roomsSectionsMapper.toUiModel(it)) }

    val classes = classesRepository.classesFlow.asLiveData()

    /**
     * In this class it is written only on a Resource.Error from the media collector, with the
     * error message or "" when the message is null.
     */
    private val _schoolAppName: MutableLiveData<String> = MutableLiveData<String>()
    val schoolAppName: LiveData<String>
        get() = _schoolAppName

    val showBottomBar = organizationRepository.initialized.asLiveData()

    /**
     * No code here writes this field. It is exposed as mutable through navigationEvent, so outside
     * code can post to it.
     */
    private val _navigationEvents: MutableLiveData<Any> = MutableLiveData()
    val navigationEvents: LiveData<Any>
        get() = _navigationEvents

    private val _refreshEvents: MutableLiveData<Any> = MutableLiveData()
    val refreshEvents: LiveData<Any>
        get() = _refreshEvents

    private val _errorEvents: MutableLiveData<Any> = MutableLiveData()
    val errorEvents: LiveData<Any>
        get() = _errorEvents

    /**
     * Starts true, so the splash shows from construction. It is set false by the deviceCreated
     * collector in init, by a Success while deviceCreated is true, or by setLoadingVisible.
     */
    private val showLoading = MutableStateFlow(true)
    val showLoadingLive = showLoading.asLiveData().distinctUntilChanged()

    /**
     * Has no initial value. It is exposed only as splashShown, which lets callers write it.
     */
    private val _confirmEvents: MutableLiveData<Boolean> = MutableLiveData()

    private val _emptyEvents: MutableLiveData<Any> = MutableLiveData()
    val emptyEvents: LiveData<Any>
        get() = _emptyEvents

    /**
     * Exposed directly as MutableLiveData, so callers set the list themselves.
     */
    private val _schoolsList: MutableLiveData<Array<SchoolsModel>> = MutableLiveData()
    val schoolsList: MutableLiveData<Array<SchoolsModel>>
        get() = _schoolsList

    private val _notificationsEnabled = MutableLiveData(true)
    val notificationsEnabled: LiveData<Boolean> = _notificationsEnabled

    private val _titleEvents: MutableLiveData<String> = MutableLiveData("")
    val titleEvents: MutableLiveData<String> = _titleEvents

    val currentUser: StateFlow<AuthServiceUser> = authRepository.serviceUser

    init {

        viewModelScope.launch {
            // The first true value hides the loading indicator even if no media Success ever
            // arrives. This covers a device created after the last Success.
            schoolAppRepository.deviceCreated.filter { created -> created == true }.collect {
                showLoading.value = false
            }
        }

        // The subscription lookup is switched off by the constant -1, so only media is shown.
        if ((-1).isPositiveInt()) {
            viewModelScope.launch {
                SubscriptionResource(authRepository).result.collect { resource ->
                    when (resource) {
                        is Resource.Success -> {
                            val subscriptions = resource.data.subscriptions
                            // A null subscription list or null entries count as no permission.
                            // orFalse maps a null result to false. Media only needs the
                            // entry to exist, but rooms also needs mobileEnabled to be true.
                            val featurePermissions = subscriptions?.any { it?.name == "media" }.orFalse()
                            // For example, a media entry plus a rooms entry with mobileEnabled
                            // false gives media true and rooms false. A rooms entry with
                            // mobileEnabled true and no media entry gives media false and rooms
                            // true.
                            val roomPermission =
                                subscriptions?.find { it?.name == "rooms" }?.mobileEnabled.orFalse()
                            setSectionsVisible(
                                featurePermissions, roomPermission
                            )
                        }

                        is Resource.Error -> {
                            // An error falls back to the same media-only setup as the else branch.
                            // Loading and other results change nothing.
                            setSectionsVisible(true, false)
                        }

                        else -> {}
                    }
                }
            }
        } else {
            setSectionsVisible(true, false)
        }
    }

    /**
     * Each call with media true starts two more coroutines in viewModelScope. They run until the
     * scope is cleared, and a later call does not cancel them.
     */
    fun setSectionsVisible(media: Boolean, rooms: Boolean) {
        // These writes happen before the media branch, so both values are set even when media is
        // false.
        organizationRepository.mutableReady.value = media
        organizationRepository.mutableLoading.value = rooms

        if (media) {
            // transformLatest cancels the InitMediaLatestFunction work for an upstream value once
            // a newer value arrives. Only results for the latest value reach the collector below.
            val orgTransform = SuccessFilterFlow(
                LanguageMapper(
                    organizationRepository
                ).result
            ).transformLatest(
                InitMediaLatestFunction(
                    organizationRepository
                )
            )

            viewModelScope.launch {
                orgTransform.collect {
                    when (it) {
                        is Resource.Success -> {
                            // selectedSchoolId starts at 0, and no school or feature is selected
                            // until a positive id is set before a Success arrives. If the school
                            // or its NOTIFICATIONS section is missing, selectFeature gets 0
                            // through orZero.
                            if (selectedSchoolId.isPositiveLong()) {
                                // For example, with selectedSchoolId 7 and school 7 having
                                // sections GENERAL id 3 and NOTIFICATIONS id 12, this selects
                                // school 7 and feature 12. selectSchool runs even when 7 is absent
                                // from the list.
                                val school = it.data.find { it.id == selectedSchoolId }
                                val selectedSection =
                                    school?.sections?.find { it?.type == SectionType.NOTIFICATIONS }
                                organizationRepository.selectSchool(selectedSchoolId)
                                organizationRepository.selectFeature(selectedSection?.id.orZero())
                            }
                            // Reading the current value here covers a device created before this
                            // Success. The collector in init covers a device created afterwards.
                            if (schoolAppRepository.deviceCreated.value) {
                                showLoading.value = false
                            }
                        }

                        is Resource.Error -> {
                            _schoolAppName.value = it.message ?: ""
                        }

                        is Resource.Loading -> {
                            // Once shown, only the init collector, a later Success while
                            // deviceCreated is true, or another setLoadingVisible call hides it.
                            setLoadingVisible(true)
                        }

                        else -> {

                        }
                    }

                }
            }

            viewModelScope.launch {
                schoolAppRepository.schoolNotificationDevice.collect {
                    // A null device, a null phoneUUID or an empty phoneUUID all emit an empty
                    // event, because orTrue maps null to true.
                    if (it?.phoneUUID?.isEmpty().orTrue()) {
                        // A fresh Any() is posted for each matching device value, so observers are
                        // notified every time.
                        _emptyEvents.value = Any()
                    }

                }
            }
        } else {
            // With media off, no collectors start, so the loading indicator is hidden here
            // directly.
            setLoadingVisible(false)
        }
    }

    fun setLoadingVisible(visible: Boolean) {
        showLoading.value = visible
    }

    fun emitRefresh() {
        _refreshEvents.value = Any()
    }



    // The names MainActivity, its splash and its binding (MainMenuBinding) read for the members above.
    val preferences: AppPreferences get() = sharedPreferencesManager
    val showSplash: LiveData<Boolean> get() = showLoadingLive
    val splashShown: MutableLiveData<Boolean> get() = _confirmEvents
    val schoolAppNameLive: LiveData<String> get() = schoolAppName
    /**
     * Returns roomsSections, the Event-wrapped section LiveData, not classes.
     */
    val classesFlow get() = roomsSections
    val emptyEventsLive: LiveData<Any> get() = emptyEvents
    val navigationEventsLive: LiveData<Any> get() = navigationEvents
    val navigationEvent: MutableLiveData<Any> get() = _navigationEvents
    val errorEventsLive: LiveData<Any> get() = errorEvents
    val errorEvent: MutableLiveData<Any> get() = _errorEvents
    val refreshEventsLive: LiveData<Any> get() = refreshEvents
    val schoolsListLive: LiveData<Array<SchoolsModel>> get() = schoolsList
    val titleEventsLive: LiveData<String> get() = titleEvents
    /**
     * classesMode and switchState both return isLoading, which is backed by loadingFlag.
     */
    val classesMode: LiveData<Boolean> get() = isLoading
    val switchState: LiveData<Boolean> get() = isLoading
    /**
     * Reflects singleFeature, so it is true unless both media and rooms are enabled.
     */
    val switchHidden: LiveData<Boolean> get() = singleFeature
    /**
     * Returns the same LiveData as titleEventsLive, which starts as "".
     */
    val messageText: LiveData<String> get() = titleEvents

    fun updatePhoneUUID(phoneUUID: String) {
        // The PhoneUuidUpdateCoroutine object is built with this view model and invoked inside
        // viewModelScope, so its work is cancelled when the scope is cleared.
        viewModelScope.launch { PhoneUuidUpdateCoroutine(this@MainActivityViewModel, phoneUUID)() }
    }
}
