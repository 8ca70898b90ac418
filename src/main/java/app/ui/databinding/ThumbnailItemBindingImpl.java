/*
 * Binds one thumbnail cell to its ImageEdit and routes taps to the ImageEditViewModel. Dirty bits
 * mark a new item (1), a new model (2) and the first bind (4); executeBindings redraws the cell
 * when bit 1 or 4 is set and attaches the click listener only on bit 4. Setting just the model
 * updates no view, because the click handler reads it when the tap happens.
 */
package app.ui.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.imageedit.ImageEdit;
import app.imageedit.ImageEditViewModel;
import app.clicks.ClickListenerAdapter;

import com.branelor.granbyma.R;

public class ThumbnailItemBindingImpl extends ThumbnailItemBinding implements ClickListenerAdapter.ClickHandler {

	public long dirtyFlags = -1L;

	public final View.OnClickListener clickListener;

	public ThumbnailItemBindingImpl(DataBindingComponent bindingComponent, View root) {
		// No id map: all three views are found through their layout tags, filling slots 0 root, 1
		// thumbnail, 2 indicator.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
	}

	private ThumbnailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[2]);

		this.rootLayout.setTag(null);
		this.thumbnailImage.setTag(null);
		this.selectionIndicator.setTag(null);
		root.setTag(R.id.dataBinding, this);
		this.clickListener = new ClickListenerAdapter(this, 1);
		synchronized (this) {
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

		return false;
	}

	@Override
	public void setItem(ImageEdit item) {


		this.item = item;
		synchronized (this) {
			this.dirtyFlags = this.dirtyFlags | 1L;
		}
		notifyPropertyChanged(14);


		requestRebind();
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

		ImageEdit item = this.item;
		String itemImageDescription = null;
		int selectionIndicatorViewVISIBLEViewGONE = 0;
		boolean itemSelected = false;
		Drawable thumbnailImageAndroidBackgroundDrawable = null;
		boolean itemImageDescriptionIsEmpty = false;
		Context thumbnailImageAndroidContentContext = null;

		// Mask 5 is bit 1 or bit 4; the model bit 2 alone skips the redraw.
		if ((dirtyFlags & 5) != 0L) {

			if (item != null) {
				// read item.selected
				itemSelected = item.selected;
				// read item.imageDescription
				itemImageDescription = item.imageDescription;
			}
			if ((dirtyFlags & 5) != 0L) {
				if (itemSelected) {
					dirtyFlags |= 16L;
				}
				else {
					dirtyFlags |= 8L;
				}
			}


			// An unselected item leaves the drawable null, which setBackground uses to remove a
			// border set by a previous bind.
			if (itemSelected) {
				thumbnailImageAndroidContentContext = this.thumbnailImage.getContext();
				thumbnailImageAndroidBackgroundDrawable = AppCompatResources.getDrawable(thumbnailImageAndroidContentContext, R.drawable.selected_thumbnail_border);
			}

			// Only a non-null, empty description counts; null gives false.
			itemImageDescriptionIsEmpty = itemImageDescription != null && itemImageDescription.isEmpty();
			if ((dirtyFlags & 5) != 0L) {
				if (itemImageDescriptionIsEmpty) {
					dirtyFlags |= 64L;
				}
				else {
					dirtyFlags |= 32L;
				}
			}


			// Example: description "" shows the indicator, while "Cat" or null hides it with GONE.
			if (itemImageDescriptionIsEmpty) {
				selectionIndicatorViewVISIBLEViewGONE = View.VISIBLE;
			}
			else {
				selectionIndicatorViewVISIBLEViewGONE = View.GONE;
			}
		}
		// The listener is attached once; it reads item and viewModel at click time.
		if ((dirtyFlags & 4) != 0L) {

			this.rootLayout.setOnClickListener(this.clickListener);
		}
		if ((dirtyFlags & 5) != 0L) {

			// Background, indicator and content description are written together, so a rebind with
			// a new item replaces all three.
			this.thumbnailImage.setBackground(thumbnailImageAndroidBackgroundDrawable);
			this.selectionIndicator.setVisibility(selectionIndicatorViewVISIBLEViewGONE);
			if (ViewDataBinding.SDK_INT >= 4) {
				this.thumbnailImage.setContentDescription(itemImageDescription);
			}
		}
	}

	// callback impls
	@Override
	public final void onViewClicked(int position, View view) {

		ImageEdit item = this.item;
		ImageEditViewModel viewModel = this.viewModel;
		// The current item is passed as is, so a click on a cell whose item is null sends null to
		// selectImageEdit.
		boolean viewModelNotNull = viewModel != null;
		if (viewModelNotNull) {


			viewModel.selectImageEdit(item);
		}
	}
}
