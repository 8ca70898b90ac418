/*
 * Binds the image edit layout to an ImageEditViewModel, switching control visibility on the
 * model's cropping LiveData. Dirty bits record what changed: 1 for a cropping update, 2 for a new
 * model, 4 for the first full bind set in the constructor. Setters and field callbacks set bits
 * and request a rebind; executeBindings later takes and clears the bits under the lock, and if any
 * of the three is set (mask 7) re-registers the observer and applies the visibilities.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.imageedit.ImageEditViewModel;

import com.branelor.granbyma.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.theartofdev.edmodo.cropper.CropImageView;

public class AttachmentEditBindingImpl extends AttachmentEditBinding {

	/**
	 * Layout ids of views without binding expressions, mapped to their slots in the bindings array
	 * that mapBindings fills.
	 */
	public static final SparseIntArray viewIdMap;

	static {

		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.appBarLayout, 6);
		viewIdMap.put(R.id.toolbar, 7);
		viewIdMap.put(R.id.rv_images, 8);
		viewIdMap.put(R.id.cropImageView, 9);
		viewIdMap.put(R.id.tie_alt_text, 10);
	}

	public long dirtyFlags = -1L;

	public AttachmentEditBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIdMap));
	}

	private AttachmentEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Slot order: 0 root layout, 1 title, 2 alt-text layout, 3 save, 4 delete, 5 cancel, 6 to
		// 10 the ids in viewIdMap.
		super(bindingComponent, root, 1, (AppBarLayout) bindings[6], (MaterialButton) bindings[5],
				(MaterialButton) bindings[4], (MaterialButton) bindings[3], (CoordinatorLayout) bindings[0],
				(CropImageView) bindings[9], (RecyclerView) bindings[8], (TextInputEditText) bindings[10],
				(TextInputLayout) bindings[2], (MaterialToolbar) bindings[7], (TextView) bindings[1]);
		this.cancelButton.setTag(null);
		this.deleteButton.setTag(null);
		this.saveButton.setTag(null);
		this.rootLayout.setTag(null);
		this.altTextLayout.setTag(null);
		this.titleText.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// Only bit 4 pending, which forces the first executeBindings to run its whole body.
			this.dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {

		synchronized (this) {
			return this.dirtyFlags != 0;
		}

	}


	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

		switch (localFieldId) {

			case 0: {
				// Slot 0 is where executeBindings registers the cropping LiveData, so its changes
				// arrive here.
				return viewModelCropping((LiveData<Boolean>) object
						, fieldId);
			}
		}
		return false;
	}

	private boolean viewModelCropping(LiveData<Boolean> cropping, int fieldId) {

		// Only fieldId 0 marks bit 1 and reports a change; other ids leave the flags alone and
		// return false.
		if (fieldId == 0) {

			synchronized (this) {
				this.dirtyFlags = this.dirtyFlags | 1L;
			}

			return true;
		}
		return false;
	}

	@Override
	public void setViewModel(ImageEditViewModel viewModel) {


		this.viewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags = this.dirtyFlags | 2L;
		}
		notifyPropertyChanged(32);


		requestRebind();
	}

	@Override
	public void executeBindings() {

		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		ImageEditViewModel viewModel = this.viewModel;
		LiveData<Boolean> viewModelCropping = null;
		boolean viewModelCroppingGetValue = false;
		int viewModelCroppingViewGONEInt0 = 0;
		int viewModelCroppingViewVISIBLEInt8 = 0;

		if ((dirtyFlags & 7) != 0L) {

			if (viewModel != null) {


				viewModelCropping = viewModel.cropping;
			}

			// Re-registering on each pass moves the observer to the current model's LiveData, or
			// drops it when the model is null.
			updateLiveDataRegistration(0, viewModelCropping);


			// A null model, null LiveData or null value all unbox to false.
			viewModelCroppingGetValue = ViewDataBinding.safeUnbox(viewModelCropping != null? viewModelCropping.getValue() : null);
			if ((dirtyFlags & 7) != 0L) {
				if (viewModelCroppingGetValue) {
					dirtyFlags |= 16L;
					dirtyFlags |= 64L;
				}
				else {
					dirtyFlags |= 8L;
					dirtyFlags |= 32L;
				}
			}


			// Example: cropping true gives 8 here, hiding save, alt text and title, and 0 on the
			// next line, showing cancel and delete; false reverses both.
			viewModelCroppingViewGONEInt0 = viewModelCroppingGetValue ? 8 : 0;
			viewModelCroppingViewVISIBLEInt8 = viewModelCroppingGetValue ? 0 : 8;
		}
		if ((dirtyFlags & 7) != 0L) {

			this.cancelButton.setVisibility(viewModelCroppingViewVISIBLEInt8);
			this.deleteButton.setVisibility(viewModelCroppingViewVISIBLEInt8);
			this.saveButton.setVisibility(viewModelCroppingViewGONEInt0);
			this.altTextLayout.setVisibility(viewModelCroppingViewGONEInt0);
			this.titleText.setVisibility(viewModelCroppingViewGONEInt0);
		}
	}
}
