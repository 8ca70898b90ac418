package app.attachments.navigation;

import android.view.View;

import app.attachments.AttachmentsState;
import app.documents.binding.WebViewBinding;
import app.documents.binding.WebViewBindingImpl;
import app.attachments.source.AttachmentUI;
import app.calendar.ui.UtilsKt;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Wrapper class for click listener that is used by the next and previous buttons.
 */
public final class NavigationClickListener implements View.OnClickListener {

	public final NavigationHost host;
	public final int direction;

	/**
	 * Initializes a new instance of {@link NavigationClickListener}.
	 * @param host Binding that holds the attachments state to navigate
	 * @param direction Direction the navigation should go: 1 goes back and 2 goes forward one in the list
	 */
	public NavigationClickListener(NavigationHost host, int direction) {
		this.host = host;
		this.direction = direction;
	}

	@Override
	public void onClick(View view) {
		NavigationHost host = this.host;
		int direction = this.direction;
		// The host must actually be a WebViewBindingImpl; any other NavigationHost fails this cast
		// with a ClassCastException.
		WebViewBinding binding = (WebViewBindingImpl) host;
		Integer index = null;
		// Direction 1 steps back, 2 steps forward, and any other value does nothing.
		if (direction != 1) {
			if (direction == 2) {
				AttachmentsState state = binding.mViewModel;
				if (state != null) {
					// A null attachment list is treated as empty, so indexOf returns -1 and
					// nothing moves.
					List list = state.attachments.getValue();
					if (list == null) {
						list = EmptyList.INSTANCE;
					}
					AttachmentUI current = state.selectedAttachment.getValue();
					if (current != null) {
						Integer currentIndex = list.indexOf(current);
						// only move forward when the current attachment is not the last one
						if (currentIndex < list.size() - 1) {
							index = currentIndex;
						}
						if (index != null) {
							int intValue = index;
							// Moving forward always leaves an item behind, so previous becomes
							// enabled.
							state.selectedAttachment.postValue((AttachmentUI) list.get(intValue + 1));
							state.previousEnabled.postValue(Boolean.TRUE);
						} else {
							state.nextEnabled.postValue(Boolean.FALSE);
						}
					}
				}
			}
		} else {
			AttachmentsState state = binding.mViewModel;
			if (state != null) {
				List list = state.attachments.getValue();
				if (list == null) {
					list = EmptyList.INSTANCE;
				}
				AttachmentUI current = state.selectedAttachment.getValue();
				if (current != null) {
					Integer currentIndex = list.indexOf(current);
					// The index is kept only when isPositiveInt allows stepping back from it.
					if (UtilsKt.isPositiveInt(currentIndex)) {
						index = currentIndex;
					}
					if (index != null) {
						int intValue = index;
						androidx.lifecycle.MutableLiveData selectedAttachment = state.selectedAttachment;
						int previousIndex = intValue - 1;
						selectedAttachment.postValue(list.get(previousIndex));
						// After landing on previousIndex, previous is disabled once nothing lies
						// before it.
						if (!UtilsKt.isPositiveInt(previousIndex)) {
							state.previousEnabled.postValue(Boolean.FALSE);
						}
					}
					// Next is re-enabled on every back click with a selection, even when no move
					// happened.
					state.nextEnabled.postValue(Boolean.TRUE);
				}
			}
		}
	}

	/**
	 * Host of the {@link NavigationClickListener}: the binding that owns the listener.
	 */
	public interface NavigationHost {
	}

}