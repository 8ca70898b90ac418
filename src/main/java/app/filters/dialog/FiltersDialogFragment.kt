/*
 * Shows a list of filters as checkable chips in a bottom sheet and reports the confirmed choice
 * through two callbacks. The filters arrive as an IdName array in the arguments. Checking a chip
 * writes its id into the shared FilterViewModel. A value on selectedFilter calls onFilterSelected
 * or onNoFilterSelected, and the dialog then dismisses. The caller should set both callbacks
 * before showing the dialog. A done button bound to the same view model is added to the sheet's
 * coordinator layout once the dialog appears.
 */
package app.filters.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import app.calendar.ui.isPositiveLong
import app.filters.dialog.databinding.FiltersDialogBinding
import app.filters.dialog.databinding.FiltersDialogDoneButtonBinding
import app.filters.dialog.databinding.FiltersDialogItemBinding
import com.branelor.core_ui.models.IdName
import com.branelor.granbyma.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FiltersDialogFragment : BottomSheetDialogFragment() {

    companion object {
        const val NO_SELECTION = 0
    }

    lateinit var binding: FiltersDialogBinding

    lateinit var onFilterSelected: (id: Long) -> Unit

    lateinit var onNoFilterSelected: () -> Unit

    val viewModel: FilterViewModel by viewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // The button is added in the show listener so that the coordinator from the dialog's
            // layout can be found to hold it.
            setOnShowListener {
                val bottomSheetLayout = findViewById<CoordinatorLayout>(R.id.coordinator)
                val layoutInflater = LayoutInflater.from(requireContext())
                val doneButtonBinding = FiltersDialogDoneButtonBinding.inflate(
                    layoutInflater,
                    bottomSheetLayout,
                    false
                )

                doneButtonBinding.viewModel = viewModel
                bottomSheetLayout.addView(doneButtonBinding.root)

                // Posting waits until the button has been laid out and its height is known. That
                // height then becomes the chip group's bottom margin, leaving the same room below
                // the chips.
                doneButtonBinding.root.post {
                    val params = binding.cgFilters.layoutParams as ViewGroup.MarginLayoutParams
                    params.bottomMargin = doneButtonBinding.root.height
                    binding.cgFilters.layoutParams = params
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FiltersDialogBinding.inflate(inflater, container, false)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutInflater = LayoutInflater.from(requireContext())

        // Array order matters: chip i is child i of the chip group, and both the check listener
        // and the preselection below rely on that.
        val filters = requireArguments().getSerializable("filters") as Array<IdName>

        filters.forEach { filterItem ->
            val itemDataBinding = FiltersDialogItemBinding.inflate(
                layoutInflater,
                binding.cgFilters,
                false
            )

            itemDataBinding.name = filterItem.name

            binding.cgFilters.addView(itemDataBinding.root)
        }

        binding.cgFilters.setOnCheckedChangeListener { group, checkedId ->
            // -1 means no chip is checked
            if(checkedId > -1) {
                val selectedChip = group.findViewById<View>(checkedId)
                // The chip's child index maps back into filters. For example, checking the third
                // chip gives index 2 and stores filters[2].id.
                val selectedChipIndex = group.indexOfChild(selectedChip)
                viewModel.mutableFilterId.value = filters[selectedChipIndex].id
            } else {
                viewModel.mutableFilterId.value = null
            }
        }

        // getLong yields 0 when the key is absent. Only a value that passes isPositiveLong
        // preselects a chip.
        val selectedFilterId = requireArguments().getLong("selected_filter_id")

        if(selectedFilterId.isPositiveLong()) {
            // If no filter has that id, indexOfFirst returns -1, getChildAt returns null and
            // nothing is checked.
            val selectedChipIndex = filters.indexOfFirst { it.id == selectedFilterId  }

            (binding.cgFilters.getChildAt(selectedChipIndex))?.let { chip ->
                binding.cgFilters.check(chip.id)
            }
        }

        viewModel.selectedFilter.observe(viewLifecycleOwner) { id ->
            // A dialog recreated by the system has no callbacks, so it only closes.
            if (!::onFilterSelected.isInitialized) {
                dismiss()
                return@observe
            }
            // A null id reports that no filter is chosen.
            if(id != null) {
                onFilterSelected(id)
            } else {
                onNoFilterSelected()
            }

            dismiss()
        }


        // A reset only unchecks the chips. The check listener then receives -1 and clears filterId
        // to null.
        viewModel.resetEvent.observe(viewLifecycleOwner) {
            binding.cgFilters.clearCheck()
        }
    }

}
