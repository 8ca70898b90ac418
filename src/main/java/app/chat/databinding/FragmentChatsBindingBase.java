/*
 * Abstract binding for the chats screen that holds its views and the view model. The concrete
 * FragmentChatsBinding fills these fields and decides what each view shows.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.presenter.MessagesListViewModel;
import com.branelor.core_ui.customviews.WaitListProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class FragmentChatsBindingBase extends ViewDataBinding {
    public final ImageButton createChatButton;

    public final RecyclerView chatsRecyclerView;

    public final MaterialTextView emptyMessageView;

    public final MaterialTextView errorMessageView;

    public final WaitListProgress progressBar;

    public final MaterialTextView subtitleView;

    /**
     * Set by the concrete setViewModel and read on each executeBindings pass.
     */
    public MessagesListViewModel viewModel;

    /**
     * localFieldCount is the number of LiveData slots the concrete binding registers, 4 for this
     * screen. Each view arrives already cast from its mapBindings slot.
     */
    public FragmentChatsBindingBase(Object bindingComponent, View view, int localFieldCount, ImageButton createChatButton, RecyclerView chatsRecyclerView, AppBarLayout appBarLayout, MaterialTextView emptyMessageView, MaterialTextView errorMessageView, MaterialTextView subtitleView, MaterialTextView titleView, WaitListProgress progressBar) {
        super(bindingComponent, view, localFieldCount);
        this.createChatButton = createChatButton;
        this.chatsRecyclerView = chatsRecyclerView;
        this.emptyMessageView = emptyMessageView;
        this.errorMessageView = errorMessageView;
        this.subtitleView = subtitleView;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(MessagesListViewModel messagesListViewModel);

    /** The chats list as the messages screen names it. */
    public RecyclerView getRvMessages() {
        return chatsRecyclerView;
    }
}
