/*
 * Declares the data-binding view holder for the image edit screen: the constructor receives the
 * already-located buttons, crop view, image list, alt-text fields, toolbar and title and keeps
 * them in final fields, while the generated subclass supplies setViewModel and the rebinding
 * logic. Callers set an ImageEditViewModel through setViewModel; the subclass then reads the
 * viewModel field to decide which controls show.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.imageedit.ImageEditViewModel;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class AttachmentEditBinding extends ViewDataBinding {

	public final MaterialButton cancelButton;
	public final MaterialButton deleteButton;
	public final MaterialButton saveButton;
	public final CoordinatorLayout rootLayout;
	public final CropImageView cropImageView;
	public final RecyclerView imagesList;
	public final TextInputEditText altTextInput;
	public final TextInputLayout altTextLayout;
	public final MaterialToolbar toolbar;
	public final TextView titleText;

	/**
	 * Written by the subclass's setViewModel before it schedules a rebind; null is allowed and
	 * binds as if cropping were false.
	 */
	public ImageEditViewModel viewModel;

	/**
	 * localFieldCount sizes the parent's table of observed fields; the subclass passes 1, for the
	 * model's cropping LiveData.
	 */
	public AttachmentEditBinding(Object bindingComponent, View root,
			int localFieldCount, AppBarLayout appBar, MaterialButton cancelButton,
			MaterialButton deleteButton, MaterialButton saveButton,
			CoordinatorLayout rootLayout, CropImageView cropImageView, RecyclerView imagesList,
			TextInputEditText altTextInput, TextInputLayout altTextLayout,
			MaterialToolbar toolbar, TextView titleText) {
		super(bindingComponent, root, localFieldCount);

		this.cancelButton = cancelButton;
		this.deleteButton = deleteButton;
		this.saveButton = saveButton;
		this.rootLayout = rootLayout;
		this.cropImageView = cropImageView;
		this.imagesList = imagesList;
		this.altTextInput = altTextInput;
		this.altTextLayout = altTextLayout;
		this.toolbar = toolbar;
		this.titleText = titleText;
	}

	/**
	 * Sets the viewModel property of {@link AttachmentEditBinding}.
	 */
	public abstract void setViewModel(ImageEditViewModel viewModel);
}
