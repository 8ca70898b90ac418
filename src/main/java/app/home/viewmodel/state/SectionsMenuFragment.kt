/*
 * Screen that lists the selected school's sections. The adapter is built in initAdapter before
 * setupViews attaches it. setupViews then wires the view model's section stream into the list, a
 * back-press event to the activity, and the settings button to navigation.
 */
package app.home.viewmodel.state

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.SectionsMenuBinding
import app.main.activity.MainActivityViewModel
import app.onboarding.BaseFragment2
import com.branelor.granbyma.R

class SectionsMenuFragment : BaseFragment2<SectionsMenuBinding>() {
    private val sectionsViewModel: SectionsMenuViewModel by viewModels { getViewModelFactory() }
    private val sharedViewModel: MainActivityViewModel by viewModels { getViewModelFactory() }

    lateinit var adapter: SectionsMenuAdapter

    override fun getLayoutId() = R.layout.sections_menu_fragment

    override fun initAdapter() {
        adapter = SectionsMenuAdapter(sectionsViewModel)
    }

    override fun setupViews() {
        with(binding.sectionsList) {
            // The label is needed here because inside with(sectionsList) a bare adapter would mean
            // the RecyclerView's own property.
            adapter = this@SectionsMenuFragment.adapter
        }

        with(sectionsViewModel) {
            // Each emitted school replaces the whole list, and the adapter's diff keeps the update
            // cheap.
            sections.observe(viewLifecycleOwner, { schoolModel ->
                adapter.submitList(schoolModel.sections)
            })
            // Whatever sets backPressMutable ends up here, and the press is passed on to the
            // activity.
            backPressEvent.observe(viewLifecycleOwner, {
                requireActivity().onBackPressed()
            })
        }

        binding.settingsButton.setOnClickListener {
            val navController = findNavController()
            navController.navigate(R.id.settings_nav_graph)
        }
    }

    override fun bindViewModel() {
        binding.setViewModel(sectionsViewModel)
    }

    override fun getBaseViewModel() = sectionsViewModel
}
