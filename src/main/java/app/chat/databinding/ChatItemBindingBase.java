/*
 * Abstract binding for one chat row. It holds the views the concrete binding writes to, plus the
 * item and view model it reads. inflate() builds the concrete binding from the
 * messages_list_group_item layout through DataBindingUtil.
 */
package app.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;

import app.chat.presenter.MessagesListViewModel;
import app.messages.factory.MessageUI;
import com.branelor.core_ui.customviews.TimeAgo;

public abstract class ChatItemBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final ImageView avatarImage;

    public final TextView participantsView;

    /**
     * Written by setItem in the concrete binding and read by its executeBindings and handleClick.
     */
    public MessageUI item;

    public MessagesListViewModel viewModel;

    public final TextView titleView;

    public final TimeAgo timeAgoView;

    public final ImageView unreadIndicator;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * localFieldCount is the number of observable fields the subclass registers, 0 for the chat
     * row. The views arrive already cast from the concrete binding's mapBindings slots.
     */
    public ChatItemBindingBase(Object bindingComponent, View view, int localFieldCount, ImageView avatarImage, ImageView unreadIndicator, TextView titleView, TextView profileView, TextView participantsView, TimeAgo timeAgoView, TextView unreadMessagesView) {
        super(bindingComponent, view, localFieldCount);
        this.avatarImage = avatarImage;
        this.unreadIndicator = unreadIndicator;
        this.titleView = titleView;
        this.participantsView = participantsView;
        this.timeAgoView = timeAgoView;
    }

    public abstract void setItem(MessageUI messageUI);

    public abstract void setViewModel(MessagesListViewModel messagesListViewModel);

    /**
     * attachToParent has the usual LayoutInflater meaning: when true, the inflated root is added
     * to parent.
     */
    public static ChatItemBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.messages_list_group_item, parent, attachToParent);
    }
}
