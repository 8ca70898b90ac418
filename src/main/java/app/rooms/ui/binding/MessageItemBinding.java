/*
 * Declares the data-binding base for a message row. The constructor passes the binding component,
 * root and observed-field count on to ViewDataBinding and keeps the five child views it is given,
 * while message and viewModel hold the bound variables that subclasses assign through the abstract
 * setters.
 */
package app.rooms.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.branelor.core_ui.customviews.TimeAgo;

import app.messages.thread.MessageThreadViewModel;
import app.rooms.messagethread.ui.model.MessageUI;

public abstract class MessageItemBinding extends ViewDataBinding {

    public static final int NO_FLAG = 0;
    public final AppCompatTextView labelView;
    public final AppCompatTextView bodyText;
    public final CardView card;
    public final TimeAgo timeAgo;
    public final AppCompatTextView statusText;
    /**
     * Both bound variables start as null and are assigned only through subclass setters, so code
     * that reads them must cope with null.
     */
    public MessageUI message;
    public MessageThreadViewModel viewModel;

    public MessageItemBinding(final Object bindingComponent, final View root, final int localFieldCount, final AppCompatTextView labelView, final AppCompatTextView bodyText, final CardView card, final TimeAgo timeAgo, final AppCompatTextView statusText) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
        this.bodyText = bodyText;
        this.card = card;
        this.timeAgo = timeAgo;
        this.statusText = statusText;
    }

    public abstract void setMessage(final MessageUI message);

    public abstract void setViewModel(final MessageThreadViewModel viewModel);

}
