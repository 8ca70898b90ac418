/*
 * Drives the login screen: it holds the LiveData the fragment observes for errors, loading,
 * redirect, social sign-in URL and remember-me, and loads account data after a successful sign-in.
 * When remember-me is set and a refresh token is stored, the init block refreshes the session and,
 * on success, calls initAppInfo with the remembered email. initAppInfo checks the role, loads
 * classes (per ward for guardians, otherwise the user's own), then the rooms user, taking the
 * first Success of each and turning an Error into an exception with a string-resource message.
 * Failures end in showError, and success ends with setLoading(true) on the repository.
 */
package app.auth.login.flow

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.auth.RefreshTokenResource
import app.calendar.ui.orFalse
import app.classes.data.ClassesDataSource
import app.classes.data.ClassesRepository
import app.di.Resource
import app.onboarding.BaseViewModel2
import app.rooms.repository.RoomsRepository
import app.rooms.repository.UserSource
import app.rooms.repository.WardsSource
import com.branelor.granbyma.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(val application: Application , val authRepository: AuthRepository,
                                         private val classesRepository: ClassesRepository,
                                         private val roomsInfoRepository: RoomsRepository
                                         ): BaseViewModel2() {

    private val errorMessage = MutableLiveData<String>()
    val errorMessageLive: LiveData<String> get() = errorMessage

    /**
     * Unlike the other states this one is public and mutable; showLoading and showError are the
     * writers shown here.
     */
    val loadingState = MutableLiveData<Boolean>()
    val loadingStateLive:LiveData<Boolean> get() = loadingState

    private val intState = MutableLiveData<Int>()
    val intStateLive: LiveData<Int> get() = intState

    private val boolState = MutableLiveData<Boolean>()

    val boolStateLive: LiveData<Boolean> get() = boolState

    private val messageState = MutableLiveData<String>()
    val messageStateLive: LiveData<String> get() = messageState

    /**
     * A StateFlow, so redirectLive only passes on changes; it is set true when the social URL is
     * emitted and cleared by hideRedirect.
     */
    private val redirectFlow = MutableStateFlow(false)
    val redirectLive: LiveData<Boolean> = redirectFlow.asLiveData()

    // The click listener shows or hides the reset password panel through showResetPassword, which
    // the fragment observes as forgotPasswordLive.
    @JvmField val showResetPassword = MutableLiveData<Boolean>()
    val forgotPasswordLive: LiveData<Boolean> get() = showResetPassword

    // The reset password result message, as a string resource.
    val resetPasswordMessage = MutableLiveData<Int>()
    val messageResLive: LiveData<Int> get() = resetPasswordMessage

    // The click listener sets the identity provider page in authUrl, then openAuthPage; opening it
    // shows the redirect and hands the URL to the fragment's web view.
    @JvmField val authUrl = MutableLiveData<String>()
    @JvmField val openAuthPage = MutableLiveData<Boolean>()
    /**
     * The map runs only while observed, once per openAuthPage emission, and reads authUrl at that
     * moment, so authUrl must be set first; an unset URL yields an empty string.
     */
    val socialLoginUrlLive: LiveData<String> = openAuthPage.map {
        redirectFlow.value = true
        authUrl.value.orEmpty()
    }

    var socialAuthHost = ""
    var socialAuthScheme = ""

    /**
     * Read once from preferences at construction, defaulting to false.
     */
    val rememberMe: MutableStateFlow<Boolean> = MutableStateFlow(authRepository.sharedPreferences.preferences.getBoolean("remember_me",false))
    val rememberMeLive: LiveData<Boolean> = rememberMe.distinctUntilChanged { old, new -> old == new }.asLiveData()

    init {
        // Auto sign-in needs both the remember_me flag and a non-blank refresh_token; a missing
        // token reads as empty and skips it.
        if(rememberMe.value){
            val savedRefreshToken = authRepository.sharedPreferences.preferences.getString("refresh_token","").orEmpty()
                .isNotBlank()
            if(savedRefreshToken){
                showLoading()
                authRepository.mutableLoading.value = Resource.Loading(false)
                val refreshTokenResource = RefreshTokenResource(repository = authRepository)
                val result = refreshTokenResource.result
                // Loading emissions are dropped so onEach sees only the final Success or Error.
                result.filter {
                    it !is Resource.Loading
                }.onEach {
                    if(it is Resource.Success){
                        val username = authRepository.sharedPreferences.preferences.getString("remembered_email","")
                        initAppInfo(username.orEmpty())
                    }
                    if(it is Resource.Error){
                        authRepository.setLoading(loading = false)
                        // Throwing here ends collection and lands in catch below, which shows the
                        // general error text.
                        throw IllegalStateException(getStringResource(R.string.general_error))
                    }
                }.catch {
                    authRepository.setLoading(loading = false)
                    showError(it.message.orEmpty())
                }.launchIn(viewModelScope)

            }
        }
    }

    fun getStringResource(stringResId: Int): String = application.getString(stringResId)

    fun prepareLogin() = showLoading()

    // The OIDC id token is kept as the session's JWT.
    fun saveJwt(token: String) = authRepository.updateUserToken(token)

    fun hideRedirect(){
        redirectFlow.value = false
    }

    fun initAppInfo(username: String) {
        showLoading()
        // Runs on Main because initAppInfoTask writes LiveData values directly, which must happen
        // on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            initAppInfoTask(username)
        }
    }

    private suspend fun initAppInfoTask(username: String) {
        try{
            // Staff accounts are refused before anything is loaded.
            if(authRepository.serviceUser.value.roomsRole == "staff") {
                throw IllegalStateException(getStringResource(R.string.you_dont_have_access_to_rooms))
            }
            // Guardian path: wards come from the first Success, with null data becoming an empty
            // list; each ward's classes are then loaded one after another, and an empty list skips
            // the loop.
            if(authRepository.serviceUser.value.isGuardian){
                val wardsSource = WardsSource(roomsInfoRepository)
                val wards = wardsSource.result
                    .onEach {
                        if (it is Resource.Error)
                            throw IllegalStateException(getStringResource(R.string.you_dont_have_access_to_any_class))
                    }
                    .filter { it is Resource.Success }
                    .map { result -> result.data.orEmpty() }
                    .first()
                wards.forEach { ward ->
                    val classesResource = ClassesDataSource(classesRepository, ward.userId)
                    classesResource.result
                        .onEach {
                            if (it is Resource.Error)
                                throw IllegalStateException(
                                    getStringResource(R.string.you_dont_have_access_to_any_class)
                                )
                        }
                        .filter { it is Resource.Success }
                        .first()
                }

                // After the per-ward checks, classes are loaded for the ward currently selected in
                // the rooms repository.
                classesRepository.loadClasses(roomsInfoRepository.ward.value.userId)
            }
            else {
                // A null id loads the signed-in user's own classes; a Success with no classes is
                // still treated as no access.
                val classesResource = ClassesDataSource(classesRepository, null)
                classesResource.result
                    .onEach {
                        if (it is Resource.Error)
                            throw IllegalStateException(
                                getStringResource(R.string.you_dont_have_access_to_any_class)
                            )
                    }
                    .filter { it is Resource.Success }
                    .first()
                if(classesRepository.classesFlow.value.isEmpty()){
                    authRepository.setLoading(loading = false)
                    throw IllegalStateException(getStringResource(R.string.you_dont_have_access_to_any_class))

                }
            }


            // User info is fetched only after classes succeed; an Error here maps to the
            // user-info-unavailable message.
            val userSource = UserSource(roomsInfoRepository)
            userSource.result
                .onEach {
                    if(it is Resource.Error) {
                        authRepository.setLoading(loading = false)
                        throw IllegalStateException(getStringResource(R.string.rooms_user_info_not_available))
                    }
                }
                .filter {
                    it is Resource.Success
                }
                .first()

            // rememberMeLive only has a value while observed, so an unobserved or false value
            // takes the else branch and clears the saved email; an auto sign-in passes
            // remembered_email here, so it is kept only if the flag still reads true.
            if(username.isNotBlank() && rememberMeLive.value.orFalse()){
                authRepository.saveRememberMe(true,username)
            }else{
                authRepository.saveRememberMe(false,"")
            }
            // true on the repository's loading state marks that all data loaded.
            authRepository.setLoading(loading = true)
        }catch (e: Exception){
            showError(e.message.orEmpty())
        }
    }

    /**
     * Clears the local spinner, publishes the message and puts an Error with code 0 into the
     * repository's shared loading state.
     */
    fun showError(message: String) {
        loadingState.value = false
        errorMessage.value = message
        authRepository.mutableLoading.value = Resource.Error(data = false, errorCode = 0)
    }

    fun showLoading(){
        // setValue would notify observers even for an unchanged value, so the check avoids
        // repeated true emissions.
        if(!loadingState.value.orFalse()) loadingState.value = true
    }

}
