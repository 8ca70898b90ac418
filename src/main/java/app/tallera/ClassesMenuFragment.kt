/*
 * Shows the class menu screen: the adapter is built first, then the listeners and observers are
 * wired to the view model. Class lists flow from the view model's LiveData into the adapter, and a
 * class click closes the screen through the close button. The select button opens a ward picker.
 * The ward chosen there is set in the rooms repository, and classes are then reloaded for that
 * ward.
 */
package app.tallera

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.menu.binding.MenuBinding
import app.ward.ui.WardSelectorBottomSheetDialog
import app.di.provider2.WardUI
import app.onboarding.BaseFragment2
import app.onboarding.BaseViewModel2
import com.branelor.granbyma.R

class ClassesMenuFragment : BaseFragment2<MenuBinding>() {
    private val viewModel by viewModels<ClassesMenuViewModel> { viewModelFactory }
    private lateinit var adapter: ClassesAdapter

    override fun createAdapter() {
        adapter = ClassesAdapter(viewModel)
    }

    override fun bindListeners() {
        binding.run {
            closeButton.setOnClickListener { requireActivity().onBackPressed() }
            settingsButton.setOnClickListener {
                findNavController().navigate(R.id.settings_nav_graph)
            }
            classList.setAdapter(adapter)
        }

        viewModel.classesMenu.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        binding.selectButton.setOnClickListener {
            // Does nothing until the selected ward LiveData has emitted at least once.
            val ward = viewModel.selectedWard.value ?: return@setOnClickListener
            val fragmentManager = parentFragmentManager

            // Reads the current snapshot, which stays an empty list until the rooms repository
            // emits its wards.
            val wards = viewModel.wardsFlow.value
            val selectedWard = ward.userId
            // Switches to the chosen ward and reloads its classes, unless it is already selected
            val onWardSelected = clicked@ { ward: WardUI ->
                if (viewModel.roomsInfoRepository.ward.value.userId == ward.userId) return@clicked
                viewModel.roomsInfoRepository.availableWards.value.run {
                    // Passes the repository's own ward entry with that userId rather than the
                    // dialog's UI item.
                    val selected = first { it.userId == ward.userId }
                    viewModel.roomsInfoRepository.selectWard(selected)
                }
                viewModel.classesRepository.loadClasses(ward.userId)
            }

            val dialog = WardSelectorBottomSheetDialog()
            dialog.wards = wards
            dialog.selectedWardId = selectedWard
            dialog.onWardSelected = onWardSelected
            dialog.show(fragmentManager, "javaClass")
        }

        viewModel.itemClicked.observe(viewLifecycleOwner) {
            // Reuses the close button's handler, so picking a class leaves the screen the same way
            // as closing it.
            binding.closeButton.performClick()
        }
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun getViewModel(): BaseViewModel2 = viewModel
    override fun getLayoutId(): Int = R.layout.tallera_fragment

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
