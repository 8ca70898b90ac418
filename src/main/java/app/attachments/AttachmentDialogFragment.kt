/*
 * Presents a bottom sheet where the user picks an image (by camera or gallery), a video, a
 * document or a link, and passes the choice to the attachments view model. Click listeners set up
 * in onCreateView start the pickers with request codes. onActivityResult sorts the results by
 * request code, checks the file size, opens an input stream off the main thread and calls
 * uploadAttachment on the main thread. onViewCreated loads the existing attachments, links and
 * section name from the arguments into the view model and adds observers that enable buttons, show
 * messages and cancel the sheet. On cancel, the view model's current attachment and link go to the
 * two listener lambdas.
 */
package app.attachments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.attachments.databinding.AttachmentDialogFragmentBinding
import app.calendar.ui.orFalse
import app.calendar.ui.externalPicturesDirectory
import app.calendar.ui.showNotification
import app.gallery.startImageEditorActivity
import app.imageedit.ImageEdit
import app.viewmodel.ViewModelFactory as AttachmentViewModelFactory
import app.onboarding.Injectable
import app.widget.InsertLinkDialogFragment
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.granbyma.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject

/**
 * viewModelFactory is filled by field injection and must be set before viewModel is first read,
 * because the viewModels delegate asks for the factory lazily on first access.
 */
class AttachmentDialogFragment : BottomSheetDialogFragment(), Injectable {
    @Inject
    lateinit var viewModelFactory: AttachmentViewModelFactory

    /**
     * Both listeners are lateinit and are called in onCancel, so the caller has to assign them
     * before the sheet can be cancelled, or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var attachmentListener: (Attachment?) -> Unit
    lateinit var linkListener: (Link2?) -> Unit
    private val viewModel: AttachmentsDialogViewModel by viewModels { viewModelFactory }
    /**
     * Assigned in onCreateView; the nested observer classes reach it through the fragment, so they
     * only work once the view has been inflated.
     */
    private lateinit var binding: AttachmentDialogFragmentBinding

    /**
     * Results whose code is not RESULT_OK are ignored, and so are unknown request codes. Each
     * branch checks the size, makes the sheet non-cancelable, opens the stream on the IO
     * dispatcher, then hands it to uploadAttachment on the main dispatcher.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            (Activity.RESULT_OK) -> when (requestCode) {

                // SINGLE INSERT REQUEST CODE
                IMAGE_REQUEST_CODE -> {
                    // The image editor returns its picks under the "images" key; the launchers
                    // pass limit 1, so only the first entry is used.
                    val images: ArrayList<ImageEdit>? =
                        data?.getParcelableArrayListExtra("images")
                    // orFalse maps a null list to false, so a missing list and an empty list both
                    // show the error message.
                    if (!images?.isNotEmpty().orFalse()) {
                        binding.root.showNotification(
                            R.string.error_message,
                            true
                        )
                    } else {
                        val imageUri = images?.firstOrNull()
                            ?: return
                        imageUri.let { c ->
                            if (isFileSizeAllowed(c.uri)) {
                                // Blocking cancel keeps onCancel from reporting results while the
                                // upload is being prepared; the message observers make the sheet
                                // cancelable again.
                                dialog?.setCancelable(false)
                                lifecycleScope.launch(Dispatchers.IO) {
                                    val inputStream =
                                        requireActivity().contentResolver.openInputStream(
                                            c.uri
                                        )
                                    // A file-scheme URI is not queried through the content
                                    // resolver; its last path segment is used as the name, or an
                                    // empty string if it has none.
                                    val fileName =
                                        if (c.uri.scheme == ContentResolver.SCHEME_FILE) {
                                            c.uri.lastPathSegment ?: ""
                                        } else {
                                            getFileName(c.uri)
                                        }
                                    // The nested launch is a child of the IO coroutine in
                                    // lifecycleScope, so it is cancelled along with the fragment's
                                    // lifecycle, and uploadAttachment runs on the main thread.
                                    launch(Dispatchers.Main) {
                                        viewModel.uploadAttachment(
                                            inputStream,
                                            externalPicturesDirectory,
                                            c,
                                            fileName
                                        )
                                    }
                                }
                            } else {
                                // A file that is too large leaves the sheet cancelable, and the
                                // notice is shown on the dialog window rather than on the binding
                                // root.
                                dialog?.setCancelable(true)
                                dialog?.window?.decorView?.showNotification(
                                    R.string.file_too_large,
                                    true
                                )
                            }
                        }
                    }
                }

                // DOCUMENT INSERT REQUEST CODE
                INSERT_DOC_REQUEST -> {
                    // ACTION_OPEN_DOCUMENT returns a single URI in data; a null intent or a null
                    // URI ends this branch with no message.
                    data?.data?.let { uri ->
                        val fileName = getFileName(uri)

                        if (isFileSizeAllowed(uri)) {
                            dialog?.setCancelable(false)
                            lifecycleScope.launch(Dispatchers.IO) {
                                val inputStream = requireActivity().contentResolver
                                    .openInputStream(uri)
                                launch(Dispatchers.Main) {
                                    // The Document gets the name computed above, and getFileName
                                    // runs a second query for the upload's file name.
                                    viewModel.uploadAttachment(
                                        inputStream,
                                        externalPicturesDirectory,
                                        Document(fileName, uri),
                                        getFileName(uri)
                                    )
                                }
                            }
                        } else {
                            dialog?.setCancelable(true)
                            dialog?.window?.decorView?.showNotification(
                                R.string.file_too_large,
                                true
                            )
                        }
                    }
                }

                // VIDEO INSERT REQUEST CODE
                VIDEO_INSERT_REQUEST -> {
                    // A video picked from MediaStore follows the same steps as a document, wrapped
                    // in a VideoAttachment.
                    data?.data?.let { uri ->
                        if (isFileSizeAllowed(uri)) {
                            dialog?.setCancelable(false)
                            lifecycleScope.launch(Dispatchers.IO) {
                                val inputStream = requireActivity().contentResolver
                                    .openInputStream(uri)
                                launch(Dispatchers.Main) {
                                    viewModel.uploadAttachment(
                                        inputStream,
                                        externalPicturesDirectory,
                                        VideoAttachment(getFileName(uri), uri),
                                        getFileName(uri)
                                    )
                                }
                            }
                        } else {
                            dialog?.setCancelable(true)
                            dialog?.window?.decorView?.showNotification(
                                R.string.file_too_large,
                                true
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The use call closes the cursor. If the query returns null, the name falls back to the last
     * segment of the URI path; for example, a path ending in "/42" gives "42". If the path is also
     * null, the result is an empty string.
     */
    @SuppressLint("Recycle")
    private fun getFileName(uri: Uri): String = requireContext().contentResolver.query(
        uri,
        null,
        null,
        null,
        null
    ).use { c ->
        c?.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            ?.let {
                // The display name is read from the first row of the cursor.
                c.moveToFirst()
                c.getString(it)
            } ?: uri.path?.let { File(it).name }
    } ?: ""

    /**
     * The limit is 200,000,000 bytes. If no descriptor can be opened, the result is false. A
     * descriptor that reports AssetFileDescriptor.UNKNOWN_LENGTH (-1) passes, because -1 is below
     * the limit.
     */
    @SuppressLint("Recycle")
    private fun isFileSizeAllowed(uri: Uri): Boolean = requireContext().contentResolver
        .openAssetFileDescriptor(
            uri,
            "r"
        )?.let { it.length <= 200_000_000L } ?: false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without a parent; the bottom sheet puts the returned root into
        // its own container.
        binding =
            AttachmentDialogFragmentBinding.inflate(LayoutInflater.from(requireContext()))

        // Camera and gallery both open the image editor with limit 1 and the same request code, so
        // onActivityResult treats them the same; only isForCapture differs.
        binding.mtvCamera.setOnClickListener {
            startImageEditorActivity(
                this,
                isForDp = false,
                isForCustomUrl = false,
                isForCapture = true,
                limit = 1,
                requestCode = IMAGE_REQUEST_CODE
            )
        }

        binding.mtvPhotoGallery.setOnClickListener {
            startImageEditorActivity(
                this,
                isForDp = false,
                isForCustomUrl = false,
                isForCapture = false,
                limit = 1,
                requestCode = IMAGE_REQUEST_CODE
            )
        }

        binding.mtvVideoGallery.setOnClickListener {
            Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
                .let { startActivityForResult(it, VIDEO_INSERT_REQUEST) }
        }

        binding.mtvDocument.setOnClickListener {
            Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                type = "*/*"
                addCategory(Intent.CATEGORY_OPENABLE)
                startActivityForResult(
                    this,
                    INSERT_DOC_REQUEST
                )
            }
        }

        // Links skip onActivityResult: the callback adds a Link2 to the view model and then
        // cancels this sheet, which runs onCancel to deliver the result.
        binding.mtvLink.setOnClickListener {
            val inserLinkDialogFragment = InsertLinkDialogFragment()

            inserLinkDialogFragment.linkInsertedCallback =
                {
                    viewModel.addLink(Link2(it))
                    dialog?.cancel()
                }

            // The link dialog is shown on the parent fragment manager, so it is not a child of
            // this sheet.
            inserLinkDialogFragment.show(parentFragmentManager, "insertlinktag")
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment has no arguments. The existing attachments are
        // loaded first so the limit check counts them.
        requireArguments().getParcelableArrayList<Attachment>(
            ATTACHMENT_EXTRA
        )?.let { attachmentsList ->
            viewModel.attachments.value = attachmentsList
            viewModel.isAttachmentLimitReached(attachmentsList)
        }

        requireArguments().getString(SECTION_NAME)?.let {
            viewModel.nameInput.value = it
        }

        // The existing links are loaded the same way; the lambda parameter reuses the name
        // attachmentsList.
        requireArguments().getParcelableArrayList<Link2>(
            LINK_EXTRA
        )?.let { attachmentsList ->
            viewModel.links.value = attachmentsList
            viewModel.isLinkLimitReached(attachmentsList)
        }

        // Observers are picked by index. linkLimitState drives the link button, loadingState
        // drives the four media buttons and isLoadingState drives the loading label.
        // errorMessageState and successMessageState carry string resource ids.
        viewModel.linkLimitState.observe(viewLifecycleOwner, ButtonStateObserver(0, this))
        viewModel.loadingState.observe(viewLifecycleOwner, ButtonStateObserver(1, this))
        viewModel.errorMessageState.observe(viewLifecycleOwner, MaxLimitObserver(0, this))
        viewModel.successMessageState.observe(viewLifecycleOwner, MaxLimitObserver(1, this))
        viewModel.isLoadingState.observe(viewLifecycleOwner, ButtonStateObserver(2, this))
    }

    /**
     * Runs on a back press, an outside tap or an explicit cancel(), and passes the view model's
     * latest values, which may be null, to both listeners.
     */
    override fun onCancel(dialog: DialogInterface) {
        attachmentListener(viewModel.attachedItem.value)
        linkListener(viewModel.linkItemState.value)
    }

    /**
     * A single class serves three observers through index: 0 is the link button, 1 is the media
     * buttons and 2 is the loading label.
     */
    private class ButtonStateObserver(
        private val index: Int,
        val fragment: AttachmentDialogFragment
    ) : Observer<Boolean> {
        override fun onChanged(t: Boolean) {
            when (index) {
                0 -> {
                    // A true value means the link limit is reached, so the button is disabled.
                    fragment.binding.mtvLink.isEnabled = !t!!
                }
                // While loadingState is true, all four picker buttons are disabled, so a second
                // upload cannot be started.
                1 -> {
                    with(fragment) {
                        binding.mtvPhotoGallery.isEnabled = !t!!
                        binding.mtvVideoGallery.isEnabled = !t
                        binding.mtvDocument.isEnabled = !t
                        binding.mtvCamera.isEnabled = !t
                    }
                }
                // The label is set to "Loading..." on every emission of isLoadingState.
                2 -> {
                    t?.let {
                        fragment.binding.tvMax.text = "Loading..."
                    }
                }
            }
        }
    }

    /**
     * Each emitted Int is a string resource id for showNotification.
     */
    private class MaxLimitObserver(
        private val index: Int,
        val fragment: AttachmentDialogFragment
    ) : Observer<Int> {
        override fun onChanged(t: Int) {
            // On an error, the notice is shown on the dialog window and the sheet becomes
            // cancelable again but stays open.
            if (index == 0) {
                with(fragment) {
                    binding.tvMax.text = requireContext().getString(
                        R.string
                            .max_10_attachments_10_links
                    )
                    dialog?.window?.decorView?.showNotification(
                        t!!,
                        true
                    )
                    dialog?.setCancelable(true)
                }
            } else {
                fragment.binding.tvMax.text = fragment.requireContext().getString(
                    R.string
                        .max_10_attachments_10_links
                )
                fragment.activity?.window?.decorView?.showNotification(t!!)
                with(fragment) {
                    dialog?.setCancelable(true)
                    dialog?.cancel()
                }
            }
        }
    }

    /**
     * The request codes tell the results apart in onActivityResult, and the argument keys must
     * match the ones the caller puts in the Bundle.
     */
    companion object {
        private const val IMAGE_REQUEST_CODE = 1234
        private const val INSERT_DOC_REQUEST = 3344
        private const val VIDEO_INSERT_REQUEST = 4321
        private const val ATTACHMENT_EXTRA = "attachmentsList"
        private const val SECTION_NAME = "sectionName"
        private const val LINK_EXTRA = "linksList"
    }
}
