/*
 * Abstract base for a message item binding that keeps the row's title, attachments, subtitle,
 * card, avatar and time-ago views. It declares two bound variables, a MessageUI item and a
 * MessageThreadViewModel, whose setters subclasses implement.
 */
package app.rooms.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.branelor.core_ui.customviews.TimeAgo;

import app.messages.thread.MessageThreadViewModel;
import app.rooms.messagethread.ui.model.MessageUI;

public abstract class ThreadItemBindingBase extends ViewDataBinding {

    public static final int defaultViewId = 0;
    /**
     * Both variables start null; the base never assigns them and leaves that to the subclass
     * setters.
     */
    public MessageUI item;
    public MessageThreadViewModel viewModel;
    public final AppCompatTextView titleView;
    public final AppCompatTextView attachmentsView;
    public final AppCompatTextView subtitleView;
    public final CardView card;
    public final ImageView avatarImage;
    public final TimeAgo timeAgoView;

    public ThreadItemBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatTextView titleView, AppCompatTextView attachmentsView, AppCompatTextView subtitleView, CardView card, ImageView avatarImage, TimeAgo timeAgoView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.attachmentsView = attachmentsView;
        this.subtitleView = subtitleView;
        this.card = card;
        this.avatarImage = avatarImage;
        this.timeAgoView = timeAgoView;
    }

    public abstract void setItem(MessageUI item);

    public abstract void setViewModel(MessageThreadViewModel viewModel);
}
