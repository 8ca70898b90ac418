/*
 * Abstract binding for the image_item row layout, carrying the row's index and the shared
 * ImageEditViewModel; the subclass stores both through its setters and uses them when the row is
 * clicked.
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

import app.imageedit.ImageEditViewModel;

public abstract class ImageItemBinding extends ViewDataBinding {

	public static final int DEFAULT_ID = 0;

	public final ConstraintLayout rootLayout;

	/**
	 * Position of this row, set per item by setIndex; the click handler unboxes it, so it must be
	 * non-null once a model is set.
	 */
	protected Integer index;

	public ImageEditViewModel viewModel;

	public ImageItemBinding(Object bindingComponent, View root,
			int localFieldCount, ConstraintLayout rootLayout,
			ImageView imageView) {
		super(bindingComponent, root, localFieldCount);

		this.rootLayout = rootLayout;
	}

	/**
	 * Sets the index property of {@link ImageItemBinding}.
	 */
	public abstract void setIndex(Integer index);

	public Integer getIndex() {
		return index;
	}

	/**
	 * Sets the viewModel property of {@link ImageItemBinding}.
	 */
	public abstract void setViewModel(ImageEditViewModel viewModel);

	/**
	 * attachToRoot decides whether the inflated view is added to root at once, following
	 * LayoutInflater's contract.
	 */
	public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return DataBindingUtil.inflate(inflater, R.layout.image_item, root, attachToRoot);
	}
}
