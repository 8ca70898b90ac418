/*
 * Abstract binding for the message thread screen. It keeps the views that subclasses bind: the
 * recipient chip group, the message input layout, the content layout, an edit text, two recycler
 * views and the toolbar. It also holds the MessageThreadViewModel that the layout reads. The
 * getters below return these same fields under screen-level names, so callers need not know the
 * layout's field names.
 */
package app.rooms.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.messages.thread.MessageThreadViewModel;

public abstract class MessageThreadBinding extends ViewDataBinding {

    public final ChipGroup chipGroup;
    public final TextInputLayout messageInputLayout;
    public final ConstraintLayout contentLayout;
    public final AppCompatEditText messageEditText;
    public final RecyclerView existingThreadList;
    public final RecyclerView newThreadList;
    public final MaterialToolbar toolbar;
    /**
     * Stays null until a subclass's setViewModel stores a value.
     */
    public MessageThreadViewModel viewModel;

    public MessageThreadBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, Barrier bottomBarrier, ChipGroup chipGroup, TextInputLayout messageInputLayout, TextInputEditText messageInput, ConstraintLayout contentLayout, AppCompatEditText messageEditText, RecyclerView existingThreadList, RecyclerView newThreadList, AppCompatTextView toLabel, MaterialToolbar toolbar, Barrier topBarrier) {
        super(bindingComponent, root, localFieldCount);
        this.chipGroup = chipGroup;
        this.messageInputLayout = messageInputLayout;
        this.contentLayout = contentLayout;
        this.messageEditText = messageEditText;
        this.existingThreadList = existingThreadList;
        this.newThreadList = newThreadList;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(MessageThreadViewModel viewModel);

    // The thread screen names its views: the messages list, the recipients list, the message
    // field's layout, the recipient search field and the chips of the chosen recipients.
    public RecyclerView getRvMessages() {
        // The messages list is the existingThreadList view, and the recipients list below is
        // newThreadList; swapping the two would put messages in the recipient picker.
        return existingThreadList;
    }

    public RecyclerView getRvRecipient() {
        return newThreadList;
    }

    public TextInputLayout getContainerForm() {
        return messageInputLayout;
    }

    /**
     * The recipient search field is the messageEditText view, the same one whose text
     * NewThreadBinding copies into the view model's messageText.
     */
    public AppCompatEditText getRecipientSearchEditText() {
        return messageEditText;
    }

    public ChipGroup getChipContainer() {
        return chipGroup;
    }
}
