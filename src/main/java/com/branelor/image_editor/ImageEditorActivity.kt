/*
 * Lets the user bring in photos from the camera or a document picker, copy each into the app's
 * external pictures folder, fix its EXIF rotation, crop or rotate it, and give each one a
 * description before returning the list. setupViews reads the launch extras and observes the view
 * model; its observers start the picker, rebuild the thumbnail adapter and enable the Done button.
 * A picked image goes through onActivityResult into the crop view, whose URI-load callback appends
 * a new ImageEdit. Crop and rotate results come back through CropCompleteListener, which writes
 * the bitmap to a file and calls replaceImageFile. The mutable photoFile field is shared by all of
 * these steps, and each step assumes an earlier one has set it.
 */
package com.branelor.image_editor

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.system.ErrnoException
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import com.branelor.granbyma.R
import app.calendar.ui.orFalse
import app.calendar.ui.orZero
import app.imageedit.ChooseInputPhotoDialog
import app.imageedit.ImageEdit
import app.imageedit.imagePath
import app.imageedit.ImageEditAdapter
import app.imageedit.ImageEditViewModel
import app.imageedit.ImageMarkerTarget
import app.imageedit.ImageThumbnailTarget
import app.onboarding.BaseActivity
import app.ui.databinding.AttachmentEditBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.theartofdev.edmodo.cropper.CropImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream

/**
 * Supplies its layout through getLayoutResId and its view model through onBindingBound; all
 * listeners and observers are registered in setupViews.
 */
class ImageEditorActivity : BaseActivity<AttachmentEditBinding>() {

    /**
     * Built by the viewModels delegate with the inherited viewModelFactory, so it outlives
     * configuration changes while the activity instance is recreated.
     */
    val viewModel: ImageEditViewModel by viewModels { viewModelFactory }

    /**
     * FileProvider.getUriForFile resolves files only under this authority, so every content URI
     * made here uses the same package-based string.
     */
    private val fileProviderAuthority by lazy {
        applicationContext.packageName + ".fileprovider"
    }
    /**
     * The working image file. The camera intent, the copy made in onActivityResult and the crop
     * listener each reassign it. Reading it before any of them has run throws, because it is
     * lateinit.
     */
    private lateinit var photoFile: File

    /**
     * Holds the picked URI while the READ_EXTERNAL_STORAGE request is pending, so
     * onRequestPermissionsResult can load it afterwards.
     */
    private lateinit var mCropImageUri: Uri
    /**
     * Read from the "openCamera" extra; it decides whether the automatic picker launch uses the
     * camera or the document chooser.
     */
    private var openCamera = false
    /**
     * Passed to each new ImageEditAdapter; it is 4 when the extra is absent.
     */
    private var maxThumbnailPositions = 0
    private lateinit var imageEditorAdapter: ImageEditAdapter

    /**
     * Handles results from getCroppedImageAsync and saveCroppedImageAsync alike. A result with a
     * bitmap is written to a file; a result with a URI is handed to the view model. Each branch
     * checks for its own value.
     */
    private class CropCompleteListener(private val activity: ImageEditorActivity) :
        CropImageView.OnCropImageCompleteListener {
        override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
            result.bitmap?.let {
                // If the selected edit already has a local file, the crop overwrites that file in
                // place. The save's own completion returns through this listener with a URI.
                // Otherwise a new file is created.
                if (activity.viewModel.selectedImageEdit.value?.imageFile != null) {
                    val file = activity.viewModel.selectedImageEdit.value?.imageFile
                    if (file != null) {
                        // Pointing photoFile at the selected file lets the URI branch below pair
                        // the saved URI with the file it was written to.
                        activity.photoFile = file
                    }
                    activity.binding.cropImageView.saveCroppedImageAsync(
                        Uri.fromFile(
                            activity.photoFile
                        ), Bitmap.CompressFormat.JPEG, 85
                    )
                } else {
                    // Write the cropped bitmap to a new file off the main thread
                    GlobalScope.launch(Dispatchers.IO) {
                        // The timestamp gives each crop of a web-only image its own file name.
                        val fileName = "photo${System.currentTimeMillis()}.jpg"

                        activity.photoFile = activity.createImageFile(fileName)

                        // The bitmap is compressed at quality 85 into memory first, the same
                        // quality used by the in-place save above.
                        val bos = ByteArrayOutputStream()
                        result.bitmap.compress(Bitmap.CompressFormat.JPEG, 85, bos)
                        val bitmapData = bos.toByteArray()

                        val fos = FileOutputStream(activity.photoFile)
                        fos.write(bitmapData)
                        fos.flush()
                        fos.close()
                        // Switches back to the main dispatcher so the view model is updated from
                        // the UI thread, not from the IO worker.
                        launch(Dispatchers.Main) {
                            activity.viewModel.replaceImageFile(
                                Uri.fromFile(activity.photoFile),
                                activity.photoFile
                            )
                        }
                    }
                }
            }


            // Present when saveCroppedImageAsync finished. photoFile was set in the bitmap branch
            // before the save began, so URI and file match.
            val uri = result.uri
            if (uri != null) {
                activity.viewModel.replaceImageFile(
                    uri,
                    activity.photoFile
                )
            }
        }
    }

    /**
     * Builds a path inside the app-specific external Pictures directory and creates that directory
     * if it is missing. The file itself is not created here: the later FileOutputStream creates it
     * on first write.
     */
    fun createImageFile(fileName: String): File {
        val picturesDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        if (picturesDir != null && !picturesDir.exists()) {
            // A failed mkdirs is only logged; the path is returned anyway.
            if (!picturesDir.mkdirs()) {
                Log.wtf("Main", "failed to create directory")
            }
        }
        return File("${picturesDir?.path}${File.separator}$fileName")
    }

    companion object {

        /**
         * Fallback crop position for deletion when cropPosition has no value.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Side effect for the camera case: a new photoFile is assigned before the intent is built.
         * The camera therefore writes into the file that onActivityResult reads later.
         */
        fun createPickerIntent(activity: ImageEditorActivity, openCamera: Boolean): Intent {
            if (openCamera) {
                activity.photoFile = activity.createImageFile("photo${System.currentTimeMillis()}.jpg")

                val photoUri: Uri = FileProvider.getUriForFile(
                    activity, activity.fileProviderAuthority, activity.photoFile
                )

                val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // EXTRA_OUTPUT makes the camera save the full image to this content URI.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                // The intent flag only carries read access, but the camera must write. Read and
                // write are therefore granted to every package that can handle the capture intent.
                val resInfoList = activity.packageManager.queryIntentActivities(
                    cameraIntent, PackageManager.MATCH_DEFAULT_ONLY
                )
                for (resolveInfo in resInfoList) {
                    val packageName = resolveInfo.activityInfo.packageName
                    activity.grantUriPermission(
                        packageName,
                        photoUri,
                        (Intent.FLAG_GRANT_READ_URI_PERMISSION
                                or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    )
                }

                return cameraIntent
            } else {
                // Gallery path: ACTION_OPEN_DOCUMENT limited to image types, wrapped in a titled
                // chooser.
                val openDocumentIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                openDocumentIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                openDocumentIntent.type = "image/*"

                val chooser = Intent.createChooser(
                    openDocumentIntent,
                    activity.resources.getString(R.string.intent_dialog_title)
                )
                return chooser
            }
        }

        /**
         * Local files load with the memory and disk caches off. A file rewritten in place under
         * the same URI is then decoded fresh, not served stale. Edits with no file load their web
         * URL into a marker target instead.
         */
        fun loadImage(activity: ImageEditorActivity, imageEdit: ImageEdit?) {
            if (imageEdit?.imageFile != null) {
                Glide.with(activity).asBitmap().load(imageEdit.uri).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(ImageThumbnailTarget(activity, imageEdit, activity.binding.cropImageView))
            } else {
                Glide.with(activity).asBitmap().load(imageEdit?.imageWebUrl)
                    .skipMemoryCache(true).into(ImageMarkerTarget(activity, imageEdit))
            }
        }

        /**
         * Done is enabled only if every image has a description. For example, descriptions "a" and
         * "" disable it, and a null list disables it. An empty list enables it, because all() on
         * no items is true.
         */
        fun updateDoneButton(activity: ImageEditorActivity) {
            activity.binding.btnDoneImages.isEnabled =
                activity.viewModel.imageEdits.value?.all { it.imageDescription.isNotEmpty() } ?: false
        }
    }


    /**
     * Negative button of the delete dialog; it closes the dialog and deletes nothing.
     */
    private class DeleteCancelListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }


    /**
     * Negative button of the exit dialog; it keeps the editor open.
     */
    private class ExitCancelListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }
    }

    /**
     * Decodes the image at path, rotates it by rotation degrees with filtering, and writes it as a
     * quality-100 JPEG. The output goes to photoFile, not to path; onActivityResult passes
     * photoFile's own path. The new JPEG comes from a Bitmap, so the orientation tag that caused
     * the rotation is not copied over.
     */
    private fun rotateAndSaveImage(path: String, rotation: Float) {
        val originalImage = BitmapFactory.decodeFile(path)
        val matrix = Matrix()
        matrix.postRotate(rotation)

        val rotatedImage = Bitmap.createBitmap(
            originalImage, 0, 0,
            originalImage.width, originalImage.height, matrix, true
        )
        val bos = ByteArrayOutputStream()
        rotatedImage.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        val bitmapData = bos.toByteArray()
        photoFile.writeBytes(bitmapData)
    }


    /**
     * Both pickers use request code 200. onActivityResult does not check the code, so both results
     * take the same path.
     */
    private fun pickFromGallery() {
        val chooser = createPickerIntent(this, false)
        startActivityForResult(chooser, 200)
    }

    private fun pickFromCamera() {
        val cameraIntent = createPickerIntent(this, true)
        startActivityForResult(cameraIntent, 200)
    }

    /**
     * Yes finishes with RESULT_CANCELED and an empty intent; No only dismisses.
     */
    private fun showExitConfirmation() {
        MaterialAlertDialogBuilder(this).setTitle(getString(R.string.cancel_exit))
            .setMessage(getString(R.string.exit_message)).setNegativeButton(
                R.string.no,
                ExitCancelListener()
            ).setPositiveButton(R.string.yes) { dialog, _ ->
                dialog.dismiss()
                setResult(Activity.RESULT_CANCELED, Intent())
                finish()
            }.show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick closes the editor only when no images exist yet. With images already
        // loaded, the user stays in the editor.
        if (resultCode != Activity.RESULT_OK) {
            if (resultCode == Activity.RESULT_CANCELED) {
                if (viewModel.imageEdits.value.orEmpty().isEmpty()) {
                    setResult(Activity.RESULT_CANCELED, Intent())
                    finish()
                }
            }
        } else {
            if (data != null) {
                // A capture with EXTRA_OUTPUT may return an intent with no data URI. That case, or
                // the capture action, is treated as a camera result, and photoFile's content URI
                // is used.
                val isTakePhoto = data.data == null || data.action == MediaStore.ACTION_IMAGE_CAPTURE

                var imageUri = if (isTakePhoto) {
                    FileProvider.getUriForFile(this, fileProviderAuthority, photoFile)
                } else {
                    data.data

                }
                var requirePermissions = false
                // The read test runs only when READ_EXTERNAL_STORAGE is not granted. A
                // FileNotFoundException caused by an ErrnoException counts as a permission denial.
                // Any other failure is ignored, and loading continues.
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED
                ) {
                    try {
                        // check that we have permissions to read images from media or photo album
                        val inputStream = contentResolver.openInputStream(imageUri!!)
                        inputStream?.close()
                    } catch (e: FileNotFoundException) {
                        if (e.cause is ErrnoException) {
                            requirePermissions = true
                        }
                    } catch (ex: Exception) { // ignore
                    }
                    // The URI is kept, and loading resumes in onRequestPermissionsResult.
                    if (requirePermissions) {
                        if (imageUri != null) {
                            mCropImageUri = imageUri
                        }
                        requestPermissions(
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            0
                        )
                    }


                }
                if (!requirePermissions) {
                    // Copies the source into a new private file in 4 KiB chunks and makes that
                    // copy the new photoFile. Later edits therefore never touch the original. For
                    // a camera shot this copies photoFile into a fresh file.
                    imageUri?.let {
                        val descriptor = contentResolver.openFileDescriptor(it, "r")
                        val inputStream = FileInputStream(descriptor?.fileDescriptor)
                        val fileName = "photo${System.currentTimeMillis()}.jpg"
                        val newFile = createImageFile(fileName)

                        val newFileOutputStream = FileOutputStream(newFile.absolutePath)
                        val buffer = ByteArray(1024 * 4)
                        var read = 0
                        // read returns -1 at end of stream. Only the bytes actually read are
                        // written, so the last partial chunk is not padded.
                        while (inputStream.read(buffer).also { read = it } != -1) {
                            newFileOutputStream.write(buffer, 0, read)
                        }
                        newFileOutputStream.flush()
                        newFileOutputStream.close()
                        inputStream.close()
                        descriptor?.close()
                        photoFile = newFile

                    }
                    // The crop view loads imageUri, not the copy. When it finishes,
                    // onSetImageUriComplete appends the new ImageEdit.
                    binding.cropImageView.setImageUriAsync(imageUri)
                }

            } else {
                // With no result intent, the camera's output file is loaded directly.
                binding.cropImageView.setImageUriAsync(Uri.fromFile(photoFile))
            }

            // Missing or empty files are skipped, so the orientation check only sees a file that
            // was written.
            if (photoFile.exists() && photoFile.length() > 0L) {
                val photoFilePath = photoFile.absolutePath
                val exifReader = ExifInterface(photoFilePath)
                // A missing tag reads as 0 and matches no branch. Only 3, 6 and 8 lead to a
                // rotation, of 180, 90 and 270 degrees. Any other value leaves the file as it is.
                var orientation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
                when (orientation) {
                    3 -> {
                        rotateAndSaveImage(photoFilePath, 180f)
                    }

                    6 -> {
                        rotateAndSaveImage(photoFilePath, 90f)
                    }

                    8 -> {
                        rotateAndSaveImage(photoFilePath, 270f)
                    }
                }
            }
        }

    }

    /**
     * Back goes through the same confirmation as the toolbar's navigation button instead of
     * finishing at once.
     */
    @Suppress("Deprecated in Java")
    override fun onBackPressed() {
        showExitConfirmation()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Only one permission was requested, so only the first result is checked. When granted,
        // the stored URI goes straight to the crop view; the copy and orientation steps of
        // onActivityResult are not repeated.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            binding.cropImageView.setImageUriAsync(mCropImageUri)


        } else {
            Toast.makeText(
                this,
                getString(R.string.permissions_not_granted),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun setupViews() {
        openCamera = intent.extras?.getBoolean("openCamera")
            .orFalse()

        // postValue delivers on a later main-thread pass. A missing "images" extra starts an empty
        // list.
        viewModel.imageEditsData.postValue(intent.extras?.getParcelableArrayList<ImageEdit>("images")
            ?: arrayListOf<ImageEdit>())


        viewModel.isMultipleLoad.value = intent.extras?.getBoolean("isMultipleLoad", false).orFalse()
        viewModel.isEditing.value = intent.extras?.getBoolean("isEditing", false).orFalse()


        // Falls back to 4 both when the key is missing and when there are no extras.
        maxThumbnailPositions =
            intent.extras?.getInt("maxThumbnailPositions", 4) ?: 4


        // Every emission of false launches a picker again, using the mode chosen by openCamera.
        viewModel.uploading.observe(this) { uploading ->
            if (!uploading) startActivityForResult(createPickerIntent(this, openCamera), 200)
        }
        // While saving, only the Done state is refreshed. Afterwards the thumbnails are hidden and
        // the delete action is removed.
        viewModel.saving.observe(this) { saving ->
            if (saving) {
                updateDoneButton(this)
            } else {
                binding.rvImages.visibility = View.INVISIBLE
                binding.toolbar.menu.findItem(R.id.delete_menu).isVisible = false
            }
        }

        viewModel.selectedImage.observe(this) {
            loadImage(this, it)
        }

        // Each positionData emission opens the camera or gallery chooser dialog.
        viewModel.positionData.observe(this) {
            val onGallerySelected = { pickFromGallery() }
            val onCameraSelected = { pickFromCamera() }
            ChooseInputPhotoDialog().also { dialog ->
                dialog.onCameraSelected = onCameraSelected
                dialog.onGallerySelected = onGallerySelected
            }.show(supportFragmentManager, ChooseInputPhotoDialog::class.simpleName)
        }

        viewModel.imageEdits.observe(this) {
            if (it == null) return@observe

            // When the crop view yields no cropped image and images exist, the last image is
            // selected so the editor shows something.
            if (binding.cropImageView.croppedImage == null && viewModel.imageEdits.value.orEmpty()
                    .isNotEmpty()
            ) {
                val imageEdit = viewModel.imageEdits.value?.last()
                viewModel.selectImageEdit(imageEdit)
            }


            // A new adapter is built on every emission instead of updating the old one.
            imageEditorAdapter = ImageEditAdapter(it, viewModel, maxThumbnailPositions)
            binding.rvImages.adapter = imageEditorAdapter

            updateDoneButton(this)
        }
        viewModel.selectedImageEdit.observe(this) {
            if (it != null) {
                // Setting this text fires the TextWatcher below, which writes the same description
                // back.
                binding.tieAltText.text = SpannableStringBuilder(it.imageDescription)
            }
        }
        // false returns the current list as the "images" result and closes the editor. true
        // refreshes Done and reloads the last image.
        viewModel.done.observe(this) { done ->
            when (done) {
                false -> {
                    val resultIntent = Intent().apply {
                        putExtra("images", viewModel.imageEdits.value)
                    }
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }

                true -> {
                    updateDoneButton(this)
                    loadImage(this, viewModel.imageEdits.value?.lastOrNull())
                }
            }
        }
        // All three toolbar actions stay disabled while a crop is in progress, so the image cannot
        // change under the crop overlay.
        viewModel.cropping.observe(this) { cropping ->
            binding.toolbar.menu.findItem(R.id.delete_menu).isEnabled = !cropping
            binding.toolbar.menu.findItem(R.id.crop_menu).isEnabled = !cropping
            binding.toolbar.menu.findItem(R.id.rotate_menu).isEnabled = !cropping
        }

        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.delete_menu -> {
                    MaterialAlertDialogBuilder(this).setTitle(getString(R.string.delete_image_title))
                        .setMessage(getString(R.string.delete_image_text)).setNegativeButton(
                            R.string.no,
                            DeleteCancelListener()
                        ).setPositiveButton(R.string.yes) { _, _ ->
                            viewModel.removeImageEditAt(viewModel.cropPosition.value ?: DEFAULT_INDEX)
                        }.show()
                }

                R.id.crop_menu -> {
                    // Enters crop mode only if the overlay is not already shown, so repeated taps
                    // have no further effect.
                    if (!binding.cropImageView.isShowCropOverlay) {
                        viewModel.setCropping(true)
                        binding.cropImageView.isShowCropOverlay = true
                        binding.cropImageView.guidelines = CropImageView.Guidelines.ON
                    }
                }

                R.id.rotate_menu -> {
                    // Turns the image 90 degrees counter-clockwise, then requests the cropped
                    // bitmap so CropCompleteListener saves the rotated result.
                    binding.cropImageView.rotateImage(-90)
                    binding.cropImageView.getCroppedImageAsync()
                }
            }
            true
        }

        binding.deleteButton.setOnClickListener {
            // Commits a crop: it leaves crop mode and requests the cropped bitmap, which the
            // completion listener writes to a file. Without the overlay shown, the tap does
            // nothing.
            if (binding.cropImageView.isShowCropOverlay) {
                viewModel.setCropping(false)

                binding.cropImageView.isShowCropOverlay = false
                binding.cropImageView.getCroppedImageAsync()
            }
        }
        binding.cancelButton.setOnClickListener {
            // Leaves crop mode without requesting a crop, so the stored image stays as it was.
            viewModel.setCropping(false)

            binding.cropImageView.isShowCropOverlay = false
            binding.cropImageView.guidelines = CropImageView.Guidelines.OFF
        }


        binding.cropImageView.setOnCropImageCompleteListener(CropCompleteListener(this))
        // After each setImageUriAsync load, a new ImageEdit is appended with position equal to the
        // old list size and becomes the selected edit. For example, with 2 items the new one gets
        // position 2 and cropPosition 2, and the list grows to 3.
        binding.cropImageView.setOnSetImageUriCompleteListener(
            object : CropImageView.OnSetImageUriCompleteListener {
                override fun onSetImageUriComplete(
                    view: CropImageView,
                    uri: Uri,
                    error: Exception?,
                ) {
                    val imageEdit = ImageEdit(uri, "", "", false, -1, photoFile)
                    imageEdit.position = viewModel.imageEditsData.value?.size ?: 0
                    // This mutates the existing list in place rather than posting a new one.
                    viewModel.imageEditsData.value?.add(imageEdit)
                    viewModel.cropPositionData.value = viewModel.imageEditsData.value?.let {
                        it.size - 1
                    }
                    viewModel.selectImageEdit(
                        imageEdit
                    )
                    updateDoneButton(this@ImageEditorActivity)
                }
            })

        binding.toolbar.setNavigationOnClickListener {
            showExitConfirmation()
        }

        binding.btnDoneImages.setOnClickListener {
            val resultIntent = Intent().apply {
                putExtra("images", viewModel.imageEdits.value)
            }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
        // Stores the typed text on the edit whose path matches the selection and whose selected
        // flag is set. The list is then posted again so imageEditsData observers run again.
        binding.tieAltText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.imageEditsData.value?.let {
                    val selectedImageEditPath = viewModel.selectedImageEditData.value?.imagePath
                    val selectedImageEdit =
                        it.find { imageEdit -> imageEdit.imagePath == selectedImageEditPath && imageEdit.selected }
                    selectedImageEdit?.let { editable ->
                        editable.imageDescription = s.toString()
                    }
                }
                viewModel.imageEditsData.postValue(viewModel.imageEdits.value)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.tieAltText.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    binding.tieAltText.clearFocus()
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(binding.tieAltText.windowToken, 0)

                    // Next moves the selection to the following position, if that position exists.
                    // With positions 0 to 2 and 2 selected, 3 is not below 3, so the selection
                    // stays.
                    viewModel.selectedImageEdit.value?.position?.plus(1)?.let {
                        if (it < viewModel.imageEdits.value?.size.orZero()) {
                            viewModel.selectImageEdit(viewModel.imageEdits.value?.get(it))
                        }
                    }

                    // Only the Next action is consumed; every other action returns false and keeps
                    // its default handling.
                    return@OnEditorActionListener true
                }
            }
            return@OnEditorActionListener false
        })

    }

    /**
     * Exposes the view model to the layout's binding expressions.
     */
    override fun onBindingBound() {
        binding.viewModel = viewModel
    }

    /**
     * Layout inflated for this activity's binding.
     */
    override fun getLayoutResId(): Int {
        return R.layout.activity_image_editor
    }

}
