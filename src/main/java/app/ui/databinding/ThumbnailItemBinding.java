/*
 * Abstract binding for the thumbnail_item layout: it keeps the root, thumbnail and
 * selection-indicator views plus the bound ImageEdit and ImageEditViewModel, and the generated
 * subclass derives the thumbnail's border, indicator visibility and content description from the
 * item.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.branelor.granbyma.R;

import app.imageedit.ImageEdit;
import app.imageedit.ImageEditViewModel;

public abstract class ThumbnailItemBinding extends ViewDataBinding {

	public static final int DEFAULT_ID = 0;

	public final ConstraintLayout rootLayout;
	public final ImageView thumbnailImage;
	public final ImageView selectionIndicator;

	/**
	 * The ImageEdit shown in this cell; null is allowed and binds as not selected with no
	 * description.
	 */
	protected ImageEdit item;

	public ImageEditViewModel viewModel;

	public ThumbnailItemBinding(Object bindingComponent, View root,
			int localFieldCount, ConstraintLayout rootLayout,
			ImageView thumbnailImage, ImageView selectionIndicator) {
		super(bindingComponent, root, localFieldCount);

		this.rootLayout = rootLayout;
		this.thumbnailImage = thumbnailImage;
		this.selectionIndicator = selectionIndicator;
	}

	/**
	 * Sets the item property of {@link ThumbnailItemBinding}.
	 */
	public abstract void setItem(ImageEdit item);

	public ImageEdit getItem() {
		return item;
	}

	/**
	 * Sets the viewModel property of {@link ThumbnailItemBinding}.
	 */
	public abstract void setViewModel(ImageEditViewModel viewModel);

	/**
	 * attachToRoot decides whether the inflated view joins root at once, following
	 * LayoutInflater's contract.
	 */
	public static ThumbnailItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return DataBindingUtil.inflate(inflater, R.layout.thumbnail_item, root, attachToRoot);
	}
}
