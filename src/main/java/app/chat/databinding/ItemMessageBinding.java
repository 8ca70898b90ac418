/*
 * Declares the view handles and the two bound variables of a message list row. It inflates that
 * row's layout through the data binding library, which returns the concrete subclass. The subclass
 * takes the views out of its bindings array and hands them to this constructor. It also turns the
 * two abstract setters for item and presenter into rebinds of the row.
 */
package app.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;

import app.chat.presenter.MessagesListViewModel;
import app.messages.factory.MessageUI;

import com.branelor.core_ui.customviews.TimeAgo;

public abstract class ItemMessageBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final ImageView avatarView;
    public final TextView countView;
    public final TextView nameView;
    public final TimeAgo timeAgo;
    public final TextView subtitleView;
    public MessageUI mItem;
    public MessagesListViewModel mPresenter;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarView, TextView nameView, TextView countView, TextView subtitleView, TimeAgo timeAgo, TextView tvUnreadMessages) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.countView = countView;
        this.subtitleView = subtitleView;
        this.timeAgo = timeAgo;
    }

    public abstract void setPresenter(@Nullable MessagesListViewModel presenter);

    public abstract void setItem(@Nullable MessageUI item);

    /**
     * Inflates R.layout.messages_list_item into parent and attaches it only when attachToParent is
     * true. The generic return of DataBindingUtil.inflate gives back this binding type.
     */
    public static ItemMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.messages_list_item, parent, attachToParent);
    }
}
