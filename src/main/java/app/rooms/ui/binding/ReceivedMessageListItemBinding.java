/*
 * Adds two getters over fields of ThreadItemBindingBase and a static inflate for the received
 * message row. The constructor passes every view to the base class unchanged.
 */
package app.rooms.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;

import com.branelor.core_ui.customviews.TimeAgo;
import com.branelor.granbyma.R;

/**
 * received_message_list_item's binding under the name the thread adapter uses (ThreadItemBinding
 * is its implementation): the time view as timestamp, the avatar as ivAvatar.
 */
public abstract class ReceivedMessageListItemBinding extends ThreadItemBindingBase {

    public ReceivedMessageListItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleView, AppCompatTextView attachmentsView, AppCompatTextView subtitleView, CardView card, ImageView avatarImage, TimeAgo timeAgoView) {
        super(bindingComponent, root, localFieldCount, titleView, attachmentsView, subtitleView, card, avatarImage, timeAgoView);
    }

    public TimeAgo getTimestamp() {
        return timeAgoView;
    }

    public ImageView getIvAvatar() {
        return avatarImage;
    }

    /**
     * The generic inflate takes its binding type from the return type, so the layout's generated
     * binding must be this class or a subclass, or the cast throws ClassCastException.
     */
    public static ReceivedMessageListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.received_message_list_item, parent, attachToParent);
    }
}
