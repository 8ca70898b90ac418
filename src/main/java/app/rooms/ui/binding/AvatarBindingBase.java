/*
 * Abstract data-binding base for a layout with an avatar image and a name view. It keeps both view
 * references for subclasses and declares the two bound variables, a MessageThreadViewModel and a
 * RecipientUI, whose setters subclasses implement.
 */
package app.rooms.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.messages.thread.MessageThreadViewModel;
import app.rooms.messagethread.ui.model.RecipientUI;

public abstract class AvatarBindingBase extends ViewDataBinding {
    public static final int defaultViewId = 0;
    public MessageThreadViewModel viewModel;
    public RecipientUI presenter;
    public final ImageView avatarImage;
    public final TextView nameView;

    public AvatarBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView avatarImage, TextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.nameView = nameView;
    }

    /**
     * Subclasses receive the value here; the base class never reads presenter or viewModel itself.
     */
    public abstract void setPresenter(RecipientUI presenter);

    public abstract void setViewModel(MessageThreadViewModel viewModel);
}
