/*
 * Shows a bottom sheet where the user picks one or more IdName items, with a search box. Callers
 * use show or showFilterDialog, and both go through showDefaults. showDefaults sets the result
 * callbacks on the new fragment and puts the title, items, initial selection and flags into its
 * arguments. onCreate copies those arguments into SelectionViewModel and fills the
 * SelectionAdapter, and onCreateView binds the layout to the view model. Once the dialog is shown,
 * a done button is added and the search box is wired up. The list rows and the done button share
 * selection state through the view model via data binding.
 */
package app.selection.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.selection.dialog.databinding.SelectionDialogBinding
import app.selection.dialog.databinding.SelectionDialogDoneButtonBinding
import com.branelor.core_ui.models.IdName
import com.branelor.granbyma.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.Serializable

class SelectionDialog<T : IdName> : BottomSheetDialogFragment() {
    /**
     * Scoped to this fragment, so the same view model outlives view and configuration changes.
     */
    private val viewModel by viewModels<SelectionViewModel>()
    private lateinit var binding: SelectionDialogBinding
    private lateinit var adapter: SelectionAdapter
    /**
     * These callbacks are plain fields set by showDefaults before showing, not part of the
     * arguments. A fragment rebuilt by the system therefore has them uninitialized.
     */
    lateinit var onSingleSelection: (T) -> (Unit)
    lateinit var onMultiSelection: (List<T>) -> (Unit)
    lateinit var onNoFilterSelected: () -> (Unit)


    /**
     * The show listener runs only after onCreateView, so binding is already set when the code
     * below reads it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            // This is the CoordinatorLayout that the material bottom-sheet dialog wraps its
            // content in. The done button is added here, outside the list.
            val coordinator = dialog.findViewById<CoordinatorLayout>(R.id.coordinator)
            val inflater = LayoutInflater.from(requireContext())

            val doneButtonBinding: SelectionDialogDoneButtonBinding =
                SelectionDialogDoneButtonBinding.inflate(
                    inflater,
                    coordinator,
                    false
                )

            doneButtonBinding.viewModel = viewModel

            coordinator.addView(doneButtonBinding.root)
            // Posting waits for the button's layout pass so its height is measured. The list's
            // bottom margin is then set to that height so the last rows are not hidden under the
            // button, and reassigning layoutParams applies the change.
            doneButtonBinding.root.post {
                with(binding.rvList.layoutParams as ViewGroup.MarginLayoutParams) {
                    bottomMargin = doneButtonBinding.root.height
                    binding.rvList.layoutParams = this
                }
            }

            // Iconifying the search view closes it, which runs the close listener below and brings
            // the title back.
            binding.ibBack.setOnClickListener {
                binding.svBottomSheet.isIconified = true
            }

            binding.svBottomSheet.run {
                // Opening search expands the sheet fully and skips the collapsed state, so the
                // list keeps the full height while typing.
                setOnSearchClickListener {
                    with(dialog) {
                        if (this is BottomSheetDialog) {
                            behavior.skipCollapsed = true
                            behavior.state =
                                BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                    binding.tvTitle.visibility = View.GONE
                    binding.ibBack.visibility = View.VISIBLE
                }
                // Returning false lets SearchView do its own clearing and collapsing.
                setOnCloseListener {
                    binding.tvTitle.visibility = View.VISIBLE
                    binding.ibBack.visibility = View.GONE
                    false
                }
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        adapter.list
                        return false
                    }

                    override fun onQueryTextChange(newText: String?): Boolean {
                        adapter.list
                        return false
                    }
                })
            }
        }
        return dialog
    }

    /**
     * requireArguments throws if the arguments were never set, which showDefaults does before
     * showing. singleSelection is stored before the adapter is built because the adapter reads it
     * when creating holders. These writes run on every onCreate, so the arguments overwrite what
     * the view model held before.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.singleSelection.value =
            requireArguments().getBoolean(SELECTION_DIALOG_KEY_SINGLE_SELECTION)
        // The stored array is copied into a MutableList because onItemClicked edits the selection
        // in place.
        viewModel.selectedItems.value =
            (requireArguments().getSerializable(SELECTION_DIALOG_KEY_SELECTED_ITEMS) as Array<IdName>).toMutableList()
        viewModel.minOneSelected.value =
            requireArguments().getBoolean(SELECTION_DIALOG_KEY_MIN_ONE_SELECTED)
        // Kept as a field, the adapter and its submitted list stay with this fragment instance
        // when its view is destroyed and rebuilt.
        adapter = SelectionAdapter(viewModel)
        adapter.submitList(
            (requireArguments().getSerializable(SELECTION_DIALOG_KEY_ITEMS) as Array<IdName>).toList()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SelectionDialogBinding.inflate(inflater, container, false)
        // Lets the layout's LiveData bindings update while the view lives and stop when it is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.title = requireArguments().getString(SELECTION_DIALOG_KEY_TITLE)
        return binding.root
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvList.adapter = adapter
        // If the callbacks were never set, as after the system recreates the fragment, the dialog
        // closes without reporting anything.
        viewModel.itemsLive.observe(viewLifecycleOwner) { items ->
            if (!::onSingleSelection.isInitialized) {
                dismiss()
                return@observe
            }
            if (items.isNotEmpty()) {
                onSingleSelection.invoke(items.first() as T)
            } else {
                onNoFilterSelected.invoke()
                dismiss()
            }
            onMultiSelection.invoke(items.map { it as T })
            dismiss()
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            title: String,
            items: Array<IdName>,
            selectedItemId: Long,
            onSingleSelection: (IdName) -> (Unit),
            onNoFilterSelected: () -> (Unit)
        ) {
            // Preselects the item whose id matches. For example, with items 1, 2 and 3,
            // selectedItemId 2 gives an array holding item 2, while 9 gives an empty array and
            // nothing is preselected.
            val selectedItems = items.find { item -> item.id == selectedItemId }?.let {
                arrayOf(it)
            } ?: arrayOf()


            // Forces single selection on; the IdName callback types fix T as IdName.
            showDefaults(
                fragmentManager = fragmentManager,
                title = title,
                items = items,
                selectedItems = selectedItems,
                singleSelection = true,
                onSingleSelection = onSingleSelection,
                onNoFilterSelected = onNoFilterSelected
            )
        }

        /** Several items may be chosen; the athletics screen's sports filter uses it. */
        fun <T : IdName> showFilterDialog(
            fragmentManager: FragmentManager,
            title: String,
            items: Array<T>,
            selectedItems: Array<T>,
            onFiltersSelected: (List<T>) -> (Unit)
        ) = showDefaults(
            fragmentManager = fragmentManager,
            title = title,
            items = items,
            selectedItems = selectedItems,
            onMultiSelection = onFiltersSelected
        )

        /**
         * Every option has a default, so callers pass only what differs. The no-op callbacks fill
         * any that a mode does not use, which keeps all three lateinit fields initialized.
         */
        private fun <T : IdName> showDefaults(
            fragmentManager: FragmentManager,
            title: String,
            items: Array<T>,
            selectedItems: Array<T>,
            minOneSelected: Boolean = false,
            singleSelection: Boolean = false,
            isSearchActive: Boolean = false,
            listHeaders: Boolean = false,
            onSingleSelection: (T) -> (Unit) = NoopItemCallback,
            onMultiSelection: (List<T>) -> (Unit) = NoopListCallback,
            onNoFilterSelected: () -> (Unit) = NoopAction
        ) {
            // Callbacks go on the instance rather than into the Bundle, because functions cannot
            // be stored there.
            val dialog = SelectionDialog<T>().apply {
                this@apply.onSingleSelection = onSingleSelection
                this@apply.onMultiSelection = onMultiSelection
                this@apply.onNoFilterSelected = onNoFilterSelected
            }

            val dialogArguments = bundleOf(SELECTION_DIALOG_KEY_TITLE to title)
            // Kotlin arrays are Java arrays and so Serializable; each element must itself be
            // serializable when the arguments are saved.
            dialogArguments.putSerializable(SELECTION_DIALOG_KEY_ITEMS, items as Serializable)
            dialogArguments.putSerializable(SELECTION_DIALOG_KEY_SELECTED_ITEMS, selectedItems as Serializable)
            dialogArguments.putBoolean(SELECTION_DIALOG_KEY_SINGLE_SELECTION, singleSelection)
            dialogArguments.putBoolean(SELECTION_DIALOG_KEY_MIN_ONE_SELECTED, minOneSelected)
            dialogArguments.putBoolean(SELECTION_DIALOG_KEY_LIST_HEADERS, listHeaders)
            dialogArguments.putBoolean(SELECTION_DIALOG_KEY_IS_SEARCH_ACTIVE, isSearchActive)

            dialog.arguments = dialogArguments
            // show commits a fragment transaction; the fragment's lifecycle then reads these
            // arguments in onCreate and onCreateView.
            dialog.show(fragmentManager, "javaClass")
        }

        /**
         * showDefaults writes these keys and onCreate and onCreateView read them back, so both
         * sides must use the same constant.
         */
        const val SELECTION_DIALOG_KEY_TITLE = "title"
        const val SELECTION_DIALOG_KEY_ITEMS = "items"
        const val SELECTION_DIALOG_KEY_SELECTED_ITEMS = "selected_items"
        const val SELECTION_DIALOG_KEY_SINGLE_SELECTION = "single_selection"
        const val SELECTION_DIALOG_KEY_MIN_ONE_SELECTED = "min_one_selected"
        const val SELECTION_DIALOG_KEY_LIST_HEADERS = "list_headers"
        const val SELECTION_DIALOG_KEY_IS_SEARCH_ACTIVE = "is_search_active"
    }
}
