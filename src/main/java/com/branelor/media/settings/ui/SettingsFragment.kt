/*
 * Settings screen that binds SettingsViewModel to its layout, keeps card texts in step with view
 * model LiveData, and hands clicks to ClickListener by index. bindObservers does all the wiring
 * against viewLifecycleOwner, so each observer stops with the view. The listeners then reach back
 * into this fragment's settingsViewModel and parentFragmentManager on click. The same view model
 * is handed to the base class through provideViewModel.
 */
package com.branelor.media.settings.ui

import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.onboarding.BaseFragment2
import app.onboarding.BaseViewModel2
import app.onboarding.OnboardingDialogFragment
import app.settings.viewmodel.ConfigureSeenHandler
import app.settings.viewmodel.SettingsViewModel
import app.ui.settings.binding.SettingsBinding
import com.branelor.granbyma.R

class SettingsFragment : BaseFragment2<SettingsBinding>() {

    override val provideViewModel: BaseViewModel2
        get() {
            return settingsViewModel
        }

    override fun getLayoutId() = R.layout.settings_fragment

    companion object {
        const val CLICK_INDEX_NONE = 0
    }

    /**
     * Must be assigned before bindVersion reads it, or the lateinit access throws.
     */
    lateinit var versionName: String

    /**
     * Created lazily on first access through viewModelFactory and scoped to this fragment.
     */
    val settingsViewModel by viewModels<SettingsViewModel> { viewModelFactory }

    override fun bindObservers() {
        binding.viewState = settingsViewModel
        settingsViewModel.enabled.observe(viewLifecycleOwner) {
            binding.organizationsCard.isClickable = !it
            binding.schoolCard.isClickable = !it

            // Until the configure_settings_seen preference is true, every emission of enabled
            // shows the onboarding dialog; true picks the push-group opt-in text, false the
            // default school text.
            if (!settingsViewModel.sharedPreferencesManager.preferences.getBoolean(
                    "configure_settings_seen",
                    false
                )
            ) {
                OnboardingDialogFragment.show(
                    parentFragmentManager,
                    R.string.configure_settings,
                    if (it) R.string.opt_in_to_push_notification_groups else R.string.update_your_default_school_multi_org,
                    ConfigureSeenHandler(this)
                )
            }
        }
        // Index 3 makes the toolbar's navigation icon navigate up.
        binding.toolbar.setNavigationOnClickListener(ClickListener(3, this))

        settingsViewModel.selectedSchoolNames.observe(viewLifecycleOwner) {
            binding.subtitleView.text = it?.name
        }
        settingsViewModel.language.observe(viewLifecycleOwner) {
            binding.titleView.text = it.name
        }
        settingsViewModel.groupedItems.observe(viewLifecycleOwner, ListObserver)
        settingsViewModel.enabledItems.observe(viewLifecycleOwner) {
            val count = it.size
            // count serves as both the quantity and the format argument; in English, 1 picks the
            // one form and 3 picks the other form with 3 filled in.
            binding.summaryView.text = resources.getQuantityString(R.plurals.group_count, count, count)
        }
        settingsViewModel.activeSchools.observe(viewLifecycleOwner) {
            val count = it.size
            binding.countView.text = resources.getQuantityString(R.plurals.school_count, count, count)
        }
        // Indices: 4 is language, 5 is default school, 0 is push groups, 1 is organizations, 2 is
        // privacy policy.
        binding.languageCard.setOnClickListener(ClickListener(4, this))
        binding.schoolCard.setOnClickListener(ClickListener(5, this))
        binding.pushGroupsCard.setOnClickListener(ClickListener(0, this))
        binding.organizationsCard.setOnClickListener(ClickListener(1, this))
        binding.privacyPolicyButton.setOnClickListener(ClickListener(2, this))

        settingsViewModel.schoolId.observe(viewLifecycleOwner, DeviceIdObserver)
        // The repository's flow is turned into LiveData so DeviceObserver can log it for the
        // view's lifetime.
        settingsViewModel.schoolAppRepository.schoolNotificationDevice.asLiveData()
            .observe(viewLifecycleOwner, DeviceObserver)
    }

    override fun bindVersion() {
        binding.apply {
            viewState = viewState
            version = versionName
        }
    }
}
