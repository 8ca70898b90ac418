/*
 * Binds one chat row of the messages list to its views. The item and view model setters record
 * dirty bits and request a rebind. executeBindings then reads and clears those bits under the
 * object's lock and fills the two avatars, title, participant names and time from the MessageUI.
 * On the first pass it also attaches the root click listener. A click comes back through
 * handleClick, which passes the current item to the view model's openThread.
 */
package app.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.chat.presenter.MessagesListViewModel;
import app.messages.click.ClickListener;
import app.messages.factory.MessageUI;
import app.onboarding.BindingAdapters;
import com.branelor.core_ui.customviews.TimeAgo;
import com.branelor.granbyma.R;

import java.util.List;

public class ChatItemBinding extends ChatItemBindingBase implements ClickListener.Callback {
    /**
     * Maps the two views that have ids but no binding expressions to slots 6 and 7 of the array
     * mapBindings fills; slots 0 to 5 are the tagged views the constructor casts.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * Bit 1 is the item, bit 2 the view model and bit 4 the one-off initial bind; bits 8, 16, 32
     * and 64 are set in executeBindings to record which group-chat branch was taken.
     */
    public long dirtyFlags;
    public final View.OnClickListener mboundView0;

    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.tv_unread_messages, 6);
        sparseIntArray.put(R.id.tv_profile, 7);
    }

    public ChatItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewIndexes));
    }

    private ChatItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots go to the base constructor in its parameter order: 1 main avatar, 2 the view later
        // used as second avatar, 5 title, 7 profile, 4 participants, 3 time, 6 unread count.
        super((Object) dataBindingComponent, view, 0, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[4], (TimeAgo) bindings[3], (TextView) bindings[6]);
        this.dirtyFlags = -1L;
        this.avatarImage.setTag(null);
        this.unreadIndicator.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.titleView.setTag(null);
        this.participantsView.setTag(null);
        this.timeAgoView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The id 1 comes back to handleClick, which ignores it because this binding has a single
        // click target.
        this.mboundView0 = new ClickListener(this, 1);
        synchronized (this) {
            // The view model bit 2 is never tested in executeBindings(), so setting the view model
            // alone triggers no rebind.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setItem(MessageUI messageUI) {
        this.item = messageUI;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public void setViewModel(MessagesListViewModel messagesListViewModel) {
        this.viewModel = messagesListViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public final void handleClick(int i, View view) {
        // The item is forwarded even when it is null; only a missing view model skips the call.
        MessageUI messageUI = this.item;
        MessagesListViewModel messagesListViewModel = this.viewModel;
        if (messagesListViewModel != null) {
            messagesListViewModel.openThread(messageUI);
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MessageUI messageUI = this.item;
        // Mask 5 covers an item change or the initial pass. On the first bind with no item, the
        // null branch still runs and the avatars are loaded with null values.
        long itemDirty = dirty & 5;
        int textColor;
        String lastMessageTime;
        List<String> participantNames;
        boolean unread;
        int totalParticipants;
        String title;
        int backgroundColor;
        boolean groupChat;
        String firstParticipant;
        String avatarUrl;
        if (itemDirty != 0) {
            if (messageUI != null) {
                textColor = messageUI.getTextColor();
                lastMessageTime = messageUI.lastMessageTime;
                participantNames = messageUI.participantNames;
                avatarUrl = messageUI.avatarUrl;
                unread = messageUI.unread;
                totalParticipants = messageUI.totalParticipants;
                firstParticipant = kotlin.collections.CollectionsKt.firstOrNull(participantNames);
                // firstOrNull gives null for an empty list, so the empty string stands in and the
                // initials avatar gets a string once an item is set.
                if (firstParticipant == null) {
                    firstParticipant = "";
                }
                title = messageUI.title;
                backgroundColor = messageUI.getBackgroundColor();
            } else {
                backgroundColor = 0;
                totalParticipants = 0;
                firstParticipant = null;
                title = null;
                unread = false;
                avatarUrl = null;
                participantNames = null;
                textColor = 0;
                lastMessageTime = null;
            }
            // More than two participants: the second avatar shows the participant count.
            groupChat = totalParticipants > 2;
            // Example: totalParticipants 3 makes groupChat true and sets bits 16 and 64; a value
            // of 2 sets bits 8 and 32. Only bit 64 is read below.
            if (itemDirty != 0) {
                if (groupChat) {
                    dirty = dirty | 16 | 64;
                } else {
                    dirty = dirty | 8 | 32;
                }
            }
        } else {
            backgroundColor = 0;
            totalParticipants = 0;
            title = null;
            groupChat = false;
            unread = false;
            participantNames = null;
            textColor = 0;
            lastMessageTime = null;
            avatarUrl = null;
            firstParticipant = null;
        }
        long itemChanged = dirty & 5;
        // In a one-to-one chat the second avatar repeats the item's avatar URL and first name. In
        // a group it gets no URL and the total_participants string, formatted with the count, for
        // example 5.
        String secondAvatarUrl = itemChanged != 0 && !groupChat ? avatarUrl : null;
        String participantCount = (64 & dirty) != 0
                ? String.format(this.unreadIndicator.getResources().getString(R.string.total_participants), Integer.valueOf(totalParticipants)) : null;
        String secondAvatarText = itemChanged != 0 ? !groupChat ? firstParticipant : participantCount : null;
        if (itemChanged != 0) {
            BindingAdapters.loadInitialsAvatar(this.avatarImage, avatarUrl, firstParticipant, Boolean.TRUE, backgroundColor, textColor);
            BindingAdapters.loadInitialsAvatar(this.unreadIndicator, secondAvatarUrl, secondAvatarText, Boolean.TRUE, backgroundColor, textColor);
            BindingAdapters.setTextBold(this.titleView, unread);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            TextView textView = this.participantsView;
            // Names are joined with a bare comma and no space. A null list leaves the text
            // empty.
            textView.setText(participantNames == null ? null : kotlin.collections.CollectionsKt.joinToString(participantNames, ",", "", "", -1, "...", null));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeAgoView, lastMessageTime);
        }
        // Only the constructor sets bit 4, so the click listener is attached once, on the first
        // bind.
        if ((dirty & 4) != 0) {
            this.rootLayout.setOnClickListener(this.mboundView0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // This binding registers no observable fields (local field count 0), so field changes
        // never mark it dirty.
        return false;
    }
}
