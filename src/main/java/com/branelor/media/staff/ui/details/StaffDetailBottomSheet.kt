/*
 * Bottom sheet for one staff member that turns its navigation arguments into view model state and
 * reacts to intents the view model emits. onCreate copies the position and member into the view
 * model and builds the action buttons map, keyed by string resource id, from the member's website,
 * phone and email. onViewCreated binds the button list and observes the intent: call intents first
 * need CALL_PHONE, view intents open the in-app web view, and any other intent is started
 * directly. A call intent that is waiting on permission stays in the view model until
 * onRequestPermissionsResult starts it.
 */
package com.branelor.media.staff.ui.details

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.PatternsCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.calendar.ui.extractLastMatch
import app.onboarding.Injectable
import d.a.h.permission.FragmentPermissionRequester
import d.a.h.permission.PermissionRequester
import app.staff.detail.StaffButtonAdapter
import app.staff.detail.GridSpacingDecoration as StaffButtonsDecoration
import app.staff.detail.StaffDetailBottomSheetArgs
import app.staff.detail.StaffDetailViewModel
import app.ui.binding.StaffButtonsBinding as StaffDetailElementBinding
import com.branelor.core_ui.webview.WebViewFragment
import com.branelor.granbyma.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class StaffDetailBottomSheet : BottomSheetDialogFragment(), Injectable {

    private val viewModel: StaffDetailViewModel by viewModels()

    private lateinit var binding: StaffDetailElementBinding
    @JvmField var permissionsManager: PermissionRequester = FragmentPermissionRequester()
    private val args: StaffDetailBottomSheetArgs by navArgs()
    private lateinit var adapter: StaffButtonAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(args) {
            // Position and member are stored even when the member is null; the buttons map is set
            // only for a non-null member.
            viewModel.position.value = position
            viewModel.staffMember.value = staffMember

            staffMember?.let { staff ->
                val actionMap: HashMap<Int, String> = HashMap()
                // Each action enters the map only with a non-empty value, so a member with none of
                // them yields an empty map.
                staff.link.extractLastMatch().takeIf { it.isNotEmpty() }?.let {
                    actionMap[R.string.website] = it
                }
                staff.phoneNumber.takeIf { it.isNotEmpty() }?.let {
                    actionMap[R.string.call] = it
                }
                // Strip markup tags before validating the address
                val email = (staff.email ?: "").replace("<.+?>".toRegex(), "")
                if (PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()) {
                    email.takeIf { it.isNotEmpty() }?.let {
                        actionMap[R.string.email] = it
                    }
                }
                viewModel.buttons.value = actionMap
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        adapter = StaffButtonAdapter(viewModel)
        binding = StaffDetailElementBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // A denied or empty result does nothing, which leaves the call intent pending in the view
        // model.
        when {
            // Sums the result codes, and PERMISSION_GRANTED is 0, so this passes only when every
            // result is granted; an empty result array is not treated as granted.
            grantResults.isNotEmpty() &&
                    grantResults.sum() == PackageManager.PERMISSION_GRANTED &&
                    viewModel.intent.value != null -> {
                startActivity(viewModel.intent.value!!)
                viewModel.clearIntent()
            }
            else -> {

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.setStaffViewModel(viewModel)
        binding.staffButtonsList.run {
            adapter = this@StaffDetailBottomSheet.adapter
            // The decoration is given the item count that the adapter has at this moment.
            addItemDecoration(StaffButtonsDecoration(this@StaffDetailBottomSheet.adapter.itemCount))
        }
        viewModel.intent.observe(viewLifecycleOwner, {
            it?.let { intent ->
                if (intent.action == Intent.ACTION_CALL) {
                    if (permissionsManager.hasPermission(
                            requireContext(),
                            Manifest.permission.CALL_PHONE
                        )
                    ) {
                        intent?.let {
                            startActivity(it)
                            viewModel.clearIntent()
                        }
                    } else {
                        // The pending intent is not cleared here, so onRequestPermissionsResult
                        // can start it after a grant.
                        permissionsManager.requestPermission(
                            this,
                            154,
                            Manifest.permission.CALL_PHONE
                        )
                    }
                } else {
                    if (intent?.action == Intent.ACTION_VIEW) {
                        // View intents stay inside the app: the "url" extra, or an empty string if
                        // it is absent, is passed to the web view destination.
                        findNavController().navigate(
                            R.id.webview_fragment_nav_graph,
                            WebViewFragment.createArguments(
                                intent.getStringExtra("url") ?: "",
                                ""
                            ),
                            null,
                            null
                        )
                    } else {
                        startActivity(it)
                    }
                    // Non-call intents are cleared right after handling; call intents are cleared
                    // only once they have actually been started.
                    viewModel.clearIntent()
                }
            }
        })
    }
}
