/*
 * Fills one message row from a MessageUI and sends taps on the row to the presenter. Each setter
 * stores its value, sets a bit in dirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the object lock and updates only the views tied to the bits that
 * were set. Bit 1 is the item, bit 2 the presenter and bit 4 the first full pass, which also
 * installs the click listener.
 */
package app.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chat.presenter.MessagesListViewModel;
import app.messages.factory.MessageUI;
import app.messages.click.ClickListener;
import app.onboarding.BindingAdapters;

import com.branelor.core_ui.customviews.TimeAgo;
import com.branelor.granbyma.R;

public class ItemMessageBindingImpl extends ItemMessageBinding implements ClickListener.Callback {

    /**
     * Maps the id of the unread-messages view to slot 6 of the array that mapBindings fills.
     */
    public static final SparseIntArray viewIdMap;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener clickListener;
    /**
     * The constructor replaces this with 4. On the first executeBindings, 4 & 5 is nonzero, so the
     * item views are set from a still-null item, and 4 & 4 attaches the click listener.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_unread_messages, 6);
    }

    public ItemMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private ItemMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is fixed by the casts here: 1 avatar, 5 name, 4 count, 3 subtitle, 2 time
        // ago, 6 unread count, with 0 the root layout.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[3], (TimeAgo) bindings[2], (TextView) bindings[6]);
        this.avatarView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.countView.setTag(null);
        this.subtitleView.setTag(null);
        this.timeAgo.setTag(null);
        // Tagging the root with this binding lets the data binding library find the existing
        // binding for this view later.
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ClickListener(this, 1);
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setPresenter(@Nullable MessagesListViewModel presenter) {
        this.mPresenter = presenter;
        synchronized (this) {
            // Bit 2 has no view branch of its own in executeBindings, because handleClick reads
            // mPresenter at tap time.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public void setItem(@Nullable MessageUI item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass marks its bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MessageUI item = mItem;
        int backgroundColor = 0;
        String name = null;
        String timeAgoText = null;
        int userType = 0;
        boolean unreadMessages = false;
        String message = null;
        String avatarUrl = null;
        int textColor = 0;

        // Bit 1 (new item) and bit 4 (first pass) both refresh the item views. For example, flags
        // of 2 alone give 0 here and leave them untouched.
        long dirtyFlagsAndItem = dirtyFlags & 5L;
        if (dirtyFlagsAndItem != 0) {
            // With a null item every local keeps its default, so the views get null texts, colors
            // of 0 and no bold name.
            if (item != null) {
                textColor = item.getTextColor();
                userType = item.userType;
                timeAgoText = item.timeAgo;
                avatarUrl = item.avatar;
                String firstName = kotlin.collections.CollectionsKt.firstOrNull(item.names);
                // The first entry of item.names is the display name. An empty list or a null first
                // entry gives an empty string.
                name = firstName == null ? "" : firstName;
                unreadMessages = item.unreadMessages;
                message = item.message;
                backgroundColor = item.getBackgroundColor();
            }
        }
        if (dirtyFlagsAndItem != 0) {
            BindingAdapters.loadInitialsAvatar(avatarView, avatarUrl, name, null, backgroundColor, textColor);
            BindingAdapters.setTextBold(nameView, unreadMessages);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameView, message);
            // userType is a string resource id (MessagesListViewModel), so it goes to the int
            // overload of setText; 0, a row with no item yet, names no resource and sets nothing.
            if (userType != 0) countView.setText(userType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, name);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(timeAgo, timeAgoText);
        }
        if ((dirtyFlags & 4L) != 0) {
            // Set only on bit 4, the first pass, because clickListener is one fixed object made in
            // the constructor.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void handleClick(int sourceId, View view) {
        // Reads both fields at tap time, so the latest item and presenter are used. With no
        // presenter the tap does nothing, and a null item is passed to openThread as null.
        MessageUI mItem = this.mItem;
        MessagesListViewModel mPresenter = this.mPresenter;
        boolean presenterNotNull = (mPresenter != null);
        if (presenterNotNull) {
            mPresenter.openThread(mItem);
        }
    }
}
