/*
 * Holds the image editor's list of images and tracks which one is selected and which one is being
 * cropped, all as LiveData. Both are keyed by position in the list. The list is changed in place
 * and then emitted again, so observers receive the same list object. selectImageEdit moves the
 * selection and the crop position together. replaceImageFile writes a cropped result into the item
 * at the crop position. removeImageEditAt drops an item and resets the selection to the first
 * item.
 */
package app.imageedit

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.calendar.ui.orFalse
import app.calendar.ui.orZero
import app.onboarding.BaseViewModel2
import java.io.File

class ImageEditViewModel : BaseViewModel2() {

  private val _imageEdits = MutableLiveData<ArrayList<ImageEdit>>()
  val imageEdits: LiveData<ArrayList<ImageEdit>> = _imageEdits

  private val _selectedImage = MutableLiveData<ImageEdit>()
  val selectedImage: LiveData<ImageEdit> = _selectedImage

  private val _position = MutableLiveData<Int>()
  val position: LiveData<Int> = _position

  private val _cropPosition = MutableLiveData<Int>()
  val cropPosition: LiveData<Int> = _cropPosition

  private val _selectedImageEdit = MutableLiveData<ImageEdit>()
  val selectedImageEdit: LiveData<ImageEdit> = _selectedImageEdit

  private val _cropping = MutableLiveData<Boolean>()
  @JvmField
  val cropping: LiveData<Boolean> = _cropping

  private val _saving = MutableLiveData<Boolean>()
  val saving: LiveData<Boolean> = _saving

  private val _uploading = MutableLiveData<Boolean>()
  val uploading: LiveData<Boolean> = _uploading

  private val _done = MutableLiveData<Boolean>()
  val done: LiveData<Boolean> = _done

  fun removeImageEditAt(position: Int){
    // Removal is tried only on a non-empty list. The position must be in range, or removeAt
    // throws.
    if(_imageEdits.value?.isNotEmpty().orFalse()){
      _imageEdits.value?.removeAt(position)
      _imageEdits.postValue(imageEdits.value)
    }
    // If items remain, the first one becomes selected and is cropped next, and done is set to
    // true. If the list is now empty, done is set to false.
    if(_imageEdits.value?.isNotEmpty().orFalse()){
      _imageEdits.value?.firstOrNull { it.selected }?.selected = false
      _imageEdits.value?.get(0)?.selected = true
      _cropPosition.setValue(0)

      _selectedImageEdit.setValue(_imageEdits.value?.get(0))
      _imageEdits.postValue(imageEdits.value)

      _done.setValue(true)
    }else{
      _done.setValue(false)
    }
  }

  fun replaceImageFile(uri: Uri, bitmapFile: File) {
    // A null crop position counts as 0.
    val cropImageEdit = _imageEdits.value?.get(_cropPosition.value.orZero())?.also {
      it.uri = uri
      // The description is taken from the selected item, or is empty when nothing is selected.
      it.imageDescription = _selectedImageEdit.value?.imageDescription ?: ""
      it.imageFile = bitmapFile
      // Clearing the web URL leaves the item pointing only at the new cropped file.
      it.imageWebUrl = ""
      it.position = _cropPosition.value.orZero()
      _imageEdits.value?.set(_cropPosition.value.orZero(), it)
    }
    _imageEdits.setValue(imageEdits.value)
    selectImageEdit(_imageEdits.value?.get(_cropPosition.value.orZero()))
  }

  fun setCropping(cropping: Boolean){
    _cropping.setValue(cropping)
  }

  fun selectImageEdit(imageEdit: ImageEdit?){
    _selectedImageEdit.setValue(imageEdit)
    _imageEdits.value?.filter{ it.selected }?.forEach { it.selected = false }
    // The item to select is found by path and position together, so two items with the same path
    // are told apart.
    _imageEdits.value?.firstOrNull { it.imagePath == imageEdit?.imagePath && it.position == imageEdit?.position}?.selected = true
    // cropPosition is posted, so it has not changed yet when this method returns. It becomes null
    // if no selected item has that path.
    _cropPosition.postValue(_imageEdits.value?.firstOrNull { it.imagePath == imageEdit?.imagePath && it.selected }?.position)
    _selectedImage.setValue(imageEdit)
    _imageEdits.postValue(imageEdits.value)
  }


  // The names the image editor activity reads and writes.
  val imageEditsData: MutableLiveData<ArrayList<ImageEdit>> get() = _imageEdits
  val positionData: MutableLiveData<Int> get() = _position
  val cropPositionData: MutableLiveData<Int> get() = _cropPosition
  val selectedImageEditData: MutableLiveData<ImageEdit> get() = _selectedImageEdit
  val isMultipleLoad = MutableLiveData(false)
  val isEditing = MutableLiveData(false)
  // The empty-slot item (image_item) writes the tapped position here, which opens the source picker.
  @JvmField
  val selectedIndex: MutableLiveData<Int> = _position
}
