/*
 * Navigates one NavController between the media, rooms and login navigation graphs and routes
 * section and class selections from MainActivityViewModel to destinations inside them.
 * setupObservers connects the view-model LiveData to navigation, to the splash views, to
 * bottom-menu visibility and to a set of overlay fragments that are added to a separate container
 * rather than to the nav host. Each overlay is tagged with its simple class name, and that tag is
 * stored through viewModel.titleEvents: replaceFragment sets it and popCurrentFragment clears it,
 * so only the overlay with the stored tag is ever removed. Back presses first try to remove that
 * overlay, then let the visible nav fragment decide, and finally send a non-start root destination
 * to the school's start section instead of leaving.
 */
package com.branelor.app.main.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.branelor.app.application.auto_subscribe.AutoSubscribeWorker
import com.branelor.class_section_menu.ClassSectionMenuFragment
import com.branelor.granbyma.R
import app.onboarding.BackPressHandler
import app.onboarding.BaseActivity
import androidx.lifecycle.Observer
import app.onboarding.OnboardingDialogFragment
import app.onboarding.EventObserver
import app.calendar.ui.orFalse
import app.tallera.ClassesMenuFragment
import app.databinding.SwitchItemBindingBase
import school.app.main.ui.menus.schools.HomeFragment
import app.home.viewmodel.state.SectionsMenuFragment
import app.main.activity.MainActivityViewModel
import app.di.Resource
import app.organization.model.SectionType
import app.classes.model.data.SectionType as ClassSectionType

class MainActivity : BaseActivity<SwitchItemBindingBase>() {

    override fun getLayoutId(): Int = R.layout.main_activity

    private val viewModel: MainActivityViewModel by viewModels { viewModelFactory }
    private val navController by lazy {
        findNavController(R.id.main_nav_host)
    }
    /**
     * Feed-style destinations of the media graph; together with otherDestinationIds they are the
     * only destinations that keep the bottom menu visible.
     */
    private val homeDestinationIds = listOf(
        R.id.homeFragment,
        R.id.combinedFeedFragment,
        R.id.liveFeedFragment,
        R.id.newsFragment,
        R.id.eventsFragment,
        R.id.athleticsFragment,
        R.id.staffFragment,
        R.id.diningFragment,
        R.id.formsV2Fragment,
        R.id.formsFragment,
    )

    private val otherDestinationIds = listOf(
        R.id.loginFragment,
        R.id.emptyFragment,
        R.id.assignmentListFragment,
        R.id.messagesFragment,
        R.id.streams_fragment,
        R.id.classInfoFragment,
    )

    /**
     * Any destination whose id is missing from this combined list hides bottomMenuContainer in the
     * destination listener below.
     */
    private val bottomMenuDestinationIds = homeDestinationIds + otherDestinationIds
    /**
     * Passed as the argument bundle to every section and class navigation in this activity.
     */
    private var navArgs = Bundle()

    @SuppressLint("HardwareIds")
    override fun setupObservers() {
        window.setBackgroundDrawable(null)
        // The switch value is copied into loadingFlag only when rooms are enabled and the value
        // actually differs, so re-reporting the same position does not set the flag again.
        getBinding().switchItem.setSwitchChangedListener {
            if (viewModel.roomsEnabled.value == true && viewModel.loadingFlag.value != it) {
                viewModel.loadingFlag.value = it
            }
        }
        // A true event selects the rooms side and a false event selects the media side;
        // EventObserver delivers each event as a single section choice.
        viewModel.loadingState.observe(
            this,
            EventObserver { media ->
                if (media) {
                    // A logged-in user goes to the rooms graph, and the first class in the
                    // repository is selected with its STREAMS tab; otherwise the login graph is
                    // shown.
                    if (viewModel.isLoggedIn.value?.data.orFalse()) {
                        // Guardians with an empty class list (a null list counts as not empty)
                        // trigger a refresh before navigating.
                        if (viewModel.currentUser.value.isGuardian && viewModel.classes.value?.isEmpty().orFalse()) {
                            viewModel.emitRefresh()
                        }
                        navController.navigate(R.navigation.rooms_navigation_graph, null)
                        if (viewModel.classesRepository.classesState.value.isNotEmpty()) {
                            viewModel.classesRepository.run {
                                selectClass(classesState.value.first())
                                selectTab(ClassSectionType.STREAMS)
                            }
                        }
                    } else {
                        navController.navigate(R.navigation.login_nav_graph, null)
                    }
                } else {
                    // The guard prevents a repeated false event from rebuilding the media graph;
                    // only on first entry is the default school reselected (ids of 0 or below are
                    // skipped, and the feature is cleared with -1) and a pending notification
                    // section opened.
                    if (navController.graph.id != R.navigation.media_navigation_graph) {
                        navController.navigate(R.navigation.media_navigation_graph, null)
                        viewModel.organizationRepository.run {
                            if (defaultSchool.value.id > 0) {
                                selectFeature(-1L)
                                selectSchool(defaultSchool.value.id)
                            }
                        }
                        viewModel.notificationSettings.value?.let { section ->
                            section.data?.let { sectionModel -> navigateToSection(sectionModel.type) }
                        }
                    }
                }
            }
        )
        // Login hides both text menus; every other destination shows tvMenuAndRoomsClasses but
        // leaves tvSchoolsAndRoomsMenu as the showBottomBar observer set it.
        val onDestinationChangedListener =
            NavController.OnDestinationChangedListener { _, destination, _ ->
                getBinding().apply {
                    bottomMenuContainer.visibility = if (bottomMenuDestinationIds.contains(
                            destination.id
                        )
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    if (destination.id == R.id.loginFragment) {
                        tvMenuAndRoomsClasses.visibility = View.GONE
                        tvSchoolsAndRoomsMenu.visibility = View.GONE
                    } else {
                        tvMenuAndRoomsClasses.visibility = View.VISIBLE
                    }
                }
                // Reaching settingsFragment removes any overlay so it does not cover the settings
                // screen.
                if (destination.id == R.id.settingsFragment) {
                    popCurrentFragment()
                }
            }
        // A missing extra yields 0, which is stored as the selected school id.
        val openNotificationsSection =
            intent.getLongExtra("open_notifications_section", 0)
        viewModel.selectedSchoolId = openNotificationsSection
        navController.apply {
            addOnDestinationChangedListener(onDestinationChangedListener)
        }
        // While the splash shows, the logo is made visible in a post call so the change runs after
        // the view is laid out; when it ends both splash images are hidden before deciding where
        // to go.
        viewModel.showSplash.observe(this, {
            if (it) {
                viewModel.splashShown.value = true
                getBinding().ivLogoAndText.post {
                    getBinding().ivLogoAndText.visibility = View.VISIBLE
                }
            } else {
                getBinding().apply {
                    ivLogoAndText.visibility = View.GONE
                    ivSplashBg.visibility = View.GONE
                }
                // With media disabled and rooms enabled, clicking the switch moves the user to the
                // rooms side instead of staying on a media destination.
                if (viewModel.mediaEnabled.value.orFalse().not() &&
                    viewModel.roomsEnabled.value.orFalse()
                ) {
                    getBinding().switchItem.performClick()
                } else {
                    // Home and combined feed are renavigated so their nav options and overlay
                    // removal apply; any other current destination flips the switch; a null
                    // current destination does nothing.
                    navController.currentDestination?.let { destination ->
                        when (destination.id) {
                            R.id.combinedFeedFragment -> navigateToSection(SectionType.COMBINED_FEED)
                            R.id.homeFragment -> navigateToSection(SectionType.HOME)
                            else -> getBinding().switchItem.performClick()
                        }
                    }
                    // The preference is only read here, so the auto-subscribe work is enqueued
                    // each time this branch runs while it is still false.
                    if (!viewModel.preferences.sharedPreferences.getBoolean("subscribed_to_first_org_push_groups", false)) {
                        WorkManager.getInstance(this)
                            .enqueue(OneTimeWorkRequest.Builder(AutoSubscribeWorker::class.java).build())
                    }
                    if (!viewModel.preferences.sharedPreferences.getBoolean("welcome_back_seen", false)) {
                        OnboardingDialogFragment.show(
                            supportFragmentManager,
                            R.string.welcome_back,
                            R.string.we_ve_updated_the_look
                        ) {
                            // The seen flag is written only from the dialog callback, so the
                            // dialog is offered again until that callback runs.
                            viewModel.preferences.sharedPreferences.edit()
                                .putBoolean("welcome_back_seen", true)
                                .apply()
                        }
                    }
                }
            }
        })
        viewModel.schoolAppNameLive.observe(this, {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        })
        viewModel.notificationSettings.observe(this, EventObserver { section ->
            navigateToSection(section.type)
        })
        viewModel.classesFlow.observe(
            this,
            EventObserver {
                // Class section types map to nested graphs; an unsupported type shows a toast and
                // falls back to streams_fragment.
                val destination = when (it.type) {
                    ClassSectionType.STREAMS -> R.id.streams_nav_graph
                    ClassSectionType.CLASS_INFO -> R.id.class_info_nav_graph
                    ClassSectionType.ASSIGNMENTS -> R.id.assignments_list_nav_graph
                    ClassSectionType.MESSAGES -> R.id.messages_nav_graph
                    else -> {
                        Toast.makeText(this, String.format(getString(R.string.section_not_supported)), Toast.LENGTH_SHORT).show()
                        R.id.streams_fragment
                    }
                }
                // Navigation is skipped when the current destination already has the target id or
                // when there is no current destination.
                navController.currentDestination?.let { current ->
                    if (current.id != destination)
                        navController.navigate(destination, navArgs, buildNavOptions())
                }
            }
        )
        viewModel.emptyEventsLive.observe(this, {
            // Settings.Secure may return null for ANDROID_ID, in which case no id is sent.
            Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)?.let {
                viewModel.updatePhoneUUID(it)
            }
        })
        // Each of these four events adds one specific overlay through replaceFragment, which
        // ignores the request if that overlay is already present.
        viewModel.navigationEventsLive.observe(this, {
            replaceFragment(this, SectionsMenuFragment())
        })
        viewModel.errorEventsLive.observe(this, {
            replaceFragment(this, ClassSectionMenuFragment())
        })
        viewModel.schoolsListLive.observe(this, {
            replaceFragment(this, HomeFragment())
        })
        viewModel.refreshEventsLive.observe(this, {
            replaceFragment(this, ClassesMenuFragment())
        })
        viewModel.showBottomBar.observe(this, {
            // The flag is inverted: true hides tvSchoolsAndRoomsMenu.
            getBinding().tvSchoolsAndRoomsMenu.visibility = if (it) View.GONE else View.VISIBLE
        })
        // Loading hides the bottom menu; every other state shows it again after its branch runs.
        viewModel.isLoggedIn.observe(this, {
            var bottomMenuVisibility = View.VISIBLE
            when (it) {
                is Resource.Success -> {
                    if (it.data && viewModel.currentUser.value.isGuardian) {
                        viewModel.emitRefresh()
                    }
                    // Any Success result opens the rooms graph, whether its data is true or false;
                    // only a true result for a guardian emits a refresh.
                    navController.navigate(R.navigation.rooms_navigation_graph, null)
                }
                is Resource.Loading -> {
                    bottomMenuVisibility = View.GONE
                }
                else -> {}
            }
            getBinding().bottomMenuContainer.visibility = bottomMenuVisibility
        })
    }

    /**
     * Adds a fragment as the single overlay in fl_main_activity_fragments_container, keyed by its
     * simple class name; if a fragment with that tag already exists nothing changes. For example,
     * with HomeFragment showing, a SectionsMenuFragment request removes the fragment tagged
     * "HomeFragment", adds the new one under "SectionsMenuFragment" and stores that name as the
     * current tag.
     */
    private fun replaceFragment(activity: MainActivity, fragment: Fragment) {
        val fragmentName = fragment::class.java.simpleName
        activity.apply {
            if (supportFragmentManager.findFragmentByTag(fragmentName) == null) {
                val fragmentTransaction = supportFragmentManager.beginTransaction()
                if (viewModel.titleEventsLive.value.isNullOrEmpty().not()) {
                    supportFragmentManager.findFragmentByTag(viewModel.titleEventsLive.value)
                        ?.let {
                            fragmentTransaction.remove(it)
                        }
                }
                fragmentTransaction.add(
                    R.id.fl_main_activity_fragments_container,
                    fragment,
                    fragmentName
                )
                fragmentTransaction.commit()
                viewModel.titleEvents.value = fragmentName
            }
        }
    }

    /**
     * Pops the back stack down to main_navigation_graph as a side effect, then returns options
     * that pop up to that graph inclusively and launch single-top; callers build it inside their
     * navigate call, so the pop happens before the new navigation.
     */
    private fun buildNavOptions(): NavOptions {
        navController.popBackStack(R.id.main_navigation_graph, false)
        return NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(R.id.main_navigation_graph, true).build()
    }

    /**
     * Removes the overlay whose tag is stored in titleEventsLive and clears the stored tag; it
     * returns true only when such a fragment was found, which lets onBackPressed decide whether
     * the press has been consumed.
     */
    private fun popCurrentFragment(): Boolean {
        val currentFragment =
            supportFragmentManager.findFragmentByTag(viewModel.titleEventsLive.value)
        if (currentFragment != null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.remove(currentFragment)
            fragmentTransaction.commit()
            viewModel.titleEvents.value = ""
            return true
        }
        return false
    }

    private fun navigateToSection(type: SectionType) {
      // An unsupported section type shows a toast and falls back to homeFragment.
      val destId = when (type) {
         SectionType.HOME -> R.id.homeFragment
         SectionType.NEWS -> R.id.news_nav_graph
         SectionType.EVENTS -> R.id.events_nav_graph
         SectionType.COMBINED_FEED -> R.id.combinedFeedFragment
         SectionType.LIVE_FEED -> R.id.liveFeedFragment
         SectionType.ATHLETICS -> R.id.athletics_nav_graph
         SectionType.STAFF -> R.id.staff_nav_graph
         SectionType.DINING -> R.id.dining_nav_graph
         SectionType.DOCUMENTS -> R.id.documentsFragment
         SectionType.NOTIFICATIONS -> R.id.notifications_nav_graph
         SectionType.PAGES -> R.id.pages_nav_graph
         SectionType.FORMS -> R.id.forms_nav_graph
         SectionType.FORMSV2 -> R.id.action_global_forms_v2_nav_graph
         else -> {
            Toast.makeText(this, String.format(getString(R.string.section_not_supported)), Toast.LENGTH_SHORT).show()
            R.id.homeFragment
         }
      }
        navController.currentDestination?.let { current ->
            if (current.id != destId) {
                navController.apply {
                    navigate(destId, navArgs, buildNavOptions())
                }
            }
        }
        // The overlay is removed even when no navigation happened, so choosing the current section
        // still reveals it.
        popCurrentFragment()
    }


    /**
     * Handles back in three cases: on login with media enabled the switch returns to media; on
     * login or streams with media disabled the press removes the overlay or finishes the activity;
     * otherwise it goes through the overlay, the nav fragment and the root check.
     */
    override fun onBackPressed() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.main_nav_host)
        // The last child fragment of the nav host is taken as the visible one.
        val currentFragment = navHostFragment?.childFragmentManager?.fragments?.last()
        when {
            navController.currentDestination?.id == R.id.loginFragment &&
                    viewModel.mediaEnabled.value.orFalse() -> {
                getBinding().switchItem.performClick()
            }
            (navController.currentDestination?.id == R.id.loginFragment ||
                    navController.currentDestination?.id == R.id.streams_fragment) &&
                    viewModel.mediaEnabled.value.orFalse().not() -> {
                if (popCurrentFragment().not()) {
                    this.finish()
                }
            }
            else -> {
                // A BackPressHandler fragment returning false consumes the press, and nothing
                // further happens.
                if (popCurrentFragment().not() &&
                    (currentFragment !is BackPressHandler || currentFragment.onBackPressed())
                ) {
                    // With nothing under the current entry and not on a start destination, the
                    // HOME section is selected when the home screen is enabled and COMBINED_FEED
                    // otherwise, instead of calling super.
                    if (navController.previousBackStackEntry == null &&
                        navController.currentDestination?.id != R.id.homeFragment &&
                        navController.currentDestination?.id != R.id.combinedFeedFragment &&
                        navController.currentDestination?.id != R.id.streams_fragment
                    ) {
                        // Go to the school's start section instead of leaving the app
                        viewModel.organizationRepository.apply {
                            if (selectedSchool.value.isHomeScreenEnabled)
                                selectFeature(selectedSchool.value.sections.first { it.type == SectionType.HOME }.id)
                            else
                                selectFeature(selectedSchool.value.sections.first { it.type == SectionType.COMBINED_FEED }.id)
                        }
                        return
                    }
                    super.onBackPressed()
                }
            }
        }
    }

    /**
     * Exposes the view model to the layout binding so layout expressions can read it.
     */
    override fun bindViewModel() {
        getBinding().viewModel = viewModel
    }
}
