package school.app.main.ui.menus.schools

import androidx.fragment.app.viewModels
import app.databinding.MainListBinding
import app.home.viewmodel.SchoolsMenuAdapter
import app.home.viewmodel.SchoolsMenuSubscribeFragment
import app.home.viewmodel.SchoolsMenuViewModel
import app.onboarding.BaseFragment2
import com.branelor.granbyma.R

/**
 * The schools menu that MainActivity lays over the screen from the bottom menu. It lists my schools,
 * or all of them after "see all schools" (the binding flips showMySchools); a tap on a school
 * selects it (SchoolItemBinding). The edit button opens the dialog to choose my schools, and the
 * close button closes the menu.
 */
class HomeFragment : BaseFragment2<MainListBinding>() {
    /**
     * The view model is scoped to this fragment and made by the base class's factory.
     */
    private val viewModel: SchoolsMenuViewModel by viewModels { getViewModelFactory() }

    lateinit var adapter: SchoolsMenuAdapter

    override fun getLayoutId() = R.layout.schools_menu_fragment

    /**
     * setupViews sets this on the list, so it must be assigned first. An unset lateinit throws.
     */
    override fun initAdapter() {
        adapter = SchoolsMenuAdapter(viewModel)
    }

    override fun setupViews() {
        binding.list.adapter = adapter
        // Tied to the view's lifecycle, so updates stop when the view is destroyed even if the
        // fragment lives on.
        viewModel.visibleSchools.observe(viewLifecycleOwner) { schools ->
            adapter.submitList(schools)
        }
        binding.imageButton.setOnClickListener {
            // The dialog is shown with a null tag, so it cannot be found later by tag.
            SchoolsMenuSubscribeFragment().show(parentFragmentManager, null)
        }
        binding.fab.setOnClickListener {
            // Closing goes through back press, so the menu is removed the same way as with the
            // back key.
            requireActivity().onBackPressed()
        }
    }

    override fun bindViewModel() {
        binding.setItem(viewModel)
    }

    override fun getBaseViewModel() = viewModel
}
