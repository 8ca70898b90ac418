/*
 * Abstract binding for a sent message row. It adds getTimestamp on top of the MessageItemBinding
 * views. inflate builds it from sent_message_list_item through DataBindingUtil, so the binding
 * mapped to that layout must extend this class.
 */
package app.rooms.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;

import com.branelor.core_ui.customviews.TimeAgo;
import com.branelor.granbyma.R;

/**
 * sent_message_list_item's binding under the name the thread adapter uses (MessageItemBindingImpl
 * is its implementation): the time view as timestamp.
 */
public abstract class SentMessageListItemBinding extends MessageItemBinding {

    /**
     * All views go to MessageItemBinding in the same order; this class stores none of its own.
     */
    public SentMessageListItemBinding(final Object bindingComponent, final View root, final int localFieldCount, final AppCompatTextView labelView, final AppCompatTextView bodyText, final CardView card, final TimeAgo timeAgo, final AppCompatTextView statusText) {
        super(bindingComponent, root, localFieldCount, labelView, bodyText, card, timeAgo, statusText);
    }

    /**
     * Returns the TimeAgo the superclass holds as timeAgo, so getTimestamp() and timeAgo are one
     * view.
     */
    public TimeAgo getTimestamp() {
        return timeAgo;
    }

    public static SentMessageListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.sent_message_list_item, parent, attachToParent);
    }
}
