/*
 * Binds an image_item row so that a tap on its root layout selects this row's index in the
 * ImageEditViewModel. The setters only store their value and mark a bit (1 index, 2 model);
 * executeBindings reacts solely to bit 4, the initial bind, which attaches the click listener
 * once. The index and model are therefore read at click time rather than copied into views.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.imageedit.ImageEditViewModel;
import app.clicks.ClickListenerAdapter;

import com.branelor.granbyma.R;

public class ImageItemBindingImpl extends ImageItemBinding implements ClickListenerAdapter.ClickHandler {

	public static final SparseIntArray viewIdMap;

	static {

		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.imageView, 1);
	}

	public long dirtyFlags = -1L;

	public final View.OnClickListener clickListener;

	public ImageItemBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
	}

	private ImageItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1]);

		this.rootLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// The adapter gets this binding as its ClickHandler and id 1; onViewClicked ignores both
		// of its arguments.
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
	public void setIndex(Integer index) {


		this.index = index;
		synchronized (this) {
			this.dirtyFlags = this.dirtyFlags | 1L;
		}
		notifyPropertyChanged(19);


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

		// Bits 1 and 2 change no view, so only the first bind does work here.
		if ((dirtyFlags & 4) != 0L) {

			this.rootLayout.setOnClickListener(this.clickListener);
		}
	}

	// callback impls
	@Override
	public final void onViewClicked(int position, View view) {

		Integer index = this.index;
		ImageEditViewModel viewModel = this.viewModel;
		boolean viewModelNotNull = viewModel != null;
		if (viewModelNotNull) {

			// Example: with index 3, selectedIndex becomes 3; setValue requires the main thread,
			// where view clicks are delivered.
			int selectedIndex = index;

			viewModel.selectedIndex.setValue(selectedIndex);
		}
	}
}
