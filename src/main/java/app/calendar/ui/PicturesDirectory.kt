@file:JvmName("PicturesDirectory")
package app.calendar.ui

import android.os.Environment
import androidx.fragment.app.Fragment

/** The app's own pictures folder on external storage, where picked images are copied. */
val Fragment.externalPicturesDirectory: String?
    get() = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath
