/*
 * Binding with no variables: it maps the title and two cards by id, and executeBindings only
 * clears the pending flag, as there is nothing to bind.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;
import com.google.android.material.card.MaterialCardView;

public class CardPickerBindingImpl extends CardPickerBinding {

	public static final SparseIntArray viewIdMap;

	static {

		viewIdMap = new SparseIntArray();
		// Slots: 0 root layout, 1 title, 2 the openCamera card, 3 the openGallery card; the
		// constructor makes openCamera firstCard and openGallery secondCard.
		viewIdMap.put(R.id.tv_title, 1);
		viewIdMap.put(R.id.openCamera, 2);
		viewIdMap.put(R.id.openGallery, 3);
	}

	public long dirtyFlags = -1L;

	public final ConstraintLayout rootLayout;

	public CardPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
	}

	private CardPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// localFieldCount is 0 because no observable is watched, which is also why onFieldChange
		// always returns false.
		super(bindingComponent, root, 0, (MaterialCardView) bindings[2], (MaterialCardView) bindings[3], (TextView) bindings[1]);

		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		root.setTag(R.id.dataBinding, this);
		synchronized (this) {
			// One pending bit, so hasPendingBindings reports true until the first executeBindings.
			this.dirtyFlags = 1L;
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
	public void executeBindings() {

		synchronized (this) {
			this.dirtyFlags = 0;
		}
	}
}
