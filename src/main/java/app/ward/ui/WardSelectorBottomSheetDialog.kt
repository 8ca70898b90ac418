/*
 * Hosts a WardListAdapter in a bottom sheet. The caller must assign wards, selectedWardId and
 * onWardSelected before the fragment is created. onCreate builds the adapter and submits the list,
 * onCreateView inflates the layout, and onViewCreated attaches the adapter to its list. Picking a
 * ward calls onWardSelected and then closes the sheet.
 */
package app.ward.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.di.provider2.WardUI
import app.menu.binding.ListHeaderBinding as WardSelectorBottomSheetDialogBinding
import com.branelor.granbyma.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Displays a list of [WardUI] and reports the selected ward through [onWardSelected].
 */
class WardSelectorBottomSheetDialog() : BottomSheetDialogFragment() {

    lateinit var binding: WardSelectorBottomSheetDialogBinding
    lateinit var adapter: WardListAdapter

    lateinit var wards: List<WardUI>
    /**
     * Reading any of these lateinit fields before it is set throws, and onCreate checks only
     * wards.
     */
    lateinit var selectedWardId: String
    lateinit var onWardSelected: (WardUI) -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A sheet recreated by the system has none of the three, so it only closes.
        if (!::wards.isInitialized) return dismiss()
        adapter = WardListAdapter(selectedWardId) {
            onWardSelected.invoke(it)
            dismiss()
        }
        adapter.submitList(wards)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.ward_selector_bottom_sheet_dialog,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After an early dismiss in onCreate there is no adapter, so the list is left without one.
        if (::adapter.isInitialized) binding.list.adapter = adapter
    }
}
