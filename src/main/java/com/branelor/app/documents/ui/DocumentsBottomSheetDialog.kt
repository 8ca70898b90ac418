/*
 * Shows a bottom sheet with three actions on one document taken from the navigation arguments:
 * share its URL through a text chooser, download it, or copy the URL to the clipboard.
 * onCreateView inflates the binding and hands it the file. onViewCreated then attaches one
 * DocumentsOptionClickListener to each button. Each listener gets an index that picks its action
 * and the dialog itself as its target. The download action checks storage permissions first; when
 * they are missing it requests them with code 155, and onRequestPermissionsResult performs the
 * same navigation to the download screen.
 */
package com.branelor.app.documents.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.onboarding.Injectable
import d.a.h.permission.FragmentPermissionRequester
import app.databinding.DocumentBaseBinding as DocumentsInteractionDialogBinding
import app.documents.download.DocumentsBottomSheetDialogArgs
import app.calendar.ui.createShareTextChooser
import com.branelor.granbyma.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class DocumentsBottomSheetDialog : BottomSheetDialogFragment(), Injectable {

    /**
     * These are navigation arguments read lazily on first access; every action takes the file and
     * its URL from here.
     */
    private val viewModel by navArgs<DocumentsBottomSheetDialogArgs>()
    /**
     * Assigned in onCreateView, so onViewCreated depends on onCreateView having run first, or the
     * lateinit access throws.
     */
    private lateinit var binding: DocumentsInteractionDialogBinding

    @Inject
    lateinit var permissionsManager: FragmentPermissionRequester

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val bind = DocumentsInteractionDialogBinding.inflate(inflater)
        // Ties data-bound expressions in the layout to the view's lifecycle rather than the
        // fragment's.
        bind.lifecycleOwner = viewLifecycleOwner
        bind.setFile(viewModel.file)
        binding = bind
        return bind.root
    }

    /**
     * The index selects the action: 0 shares, 1 downloads and 2 copies the link. The `any`
     * argument must be the DocumentsBottomSheetDialog, because every branch casts it and another
     * type would throw ClassCastException.
     */
    class DocumentsOptionClickListener(private val index: Int, private val any: Any) :
        View.OnClickListener {

        override fun onClick(view: View?) {

            when (index) {
                0 -> {
                    val context = (any as DocumentsBottomSheetDialog).requireContext()

                    val extra = any.viewModel.file.url

                    context.createShareTextChooser(extra)

                }

                1 ->
                {
                    val customClassName: Context = (any as DocumentsBottomSheetDialog).requireContext()

                    // With permission already held, the download screen is opened at once;
                    // otherwise the request's answer arrives in onRequestPermissionsResult.
                    if (any.permissionsManager.hasPermissions(
                            customClassName,
                            FragmentPermissionRequester.STORAGE_PERMISSIONS
                        )
                    ) {
                        // This destination and bundle must stay identical to the ones in
                        // onRequestPermissionsResult, so both paths open the download screen the
                        // same way.
                        any.findNavController().navigate(
                            R.id.action_documentsShareFragment_to_downloadFileFragment,
                            bundleOf("file" to any.viewModel.file, "share_file" to false)
                        )
                    } else {
                        // 155 is the storage permission request code
                        any.permissionsManager.requestPermissions(
                            any,
                            155,
                            FragmentPermissionRequester.STORAGE_PERMISSIONS
                        )
                    }
                }

                2 -> {
                    // The clipboard service is looked up from the hosting activity.
                    val clipboard =
                        (any as DocumentsBottomSheetDialog).requireActivity()
                            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clip label and the toast text use the same copy_link string.
                    val copy = ClipData.newPlainText(
                        any.requireContext().getString(R.string.copy_link),
                        any.viewModel.file.url
                    )
                    clipboard.setPrimaryClip(copy)
                    Toast.makeText(
                        any.requireContext(),
                        R.string.copy_link,
                        Toast.LENGTH_SHORT
                    ).show()
                }

                else -> throw NullPointerException()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These indices must match the branches in DocumentsOptionClickListener.onClick.
        binding.sendButton.setOnClickListener(DocumentsOptionClickListener(0, this))
        binding.downloadButton.setOnClickListener(DocumentsOptionClickListener(1, this))
        binding.copyLinkButton.setOnClickListener(DocumentsOptionClickListener(2, this))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Navigation happens only for code 155 with a non-empty result holding at least one grant.
        // For example, [GRANTED, DENIED] still navigates, while an empty array, from a cancelled
        // request, does nothing.
        if (grantResults.isNotEmpty() && grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
            when (requestCode) {
                // storage permission request code
                155 -> {

                    findNavController().navigate(
                        R.id.action_documentsShareFragment_to_downloadFileFragment,
                        bundleOf("file" to this.viewModel.file, "share_file" to false)
                    )
                }
            }
        }
    }
}
