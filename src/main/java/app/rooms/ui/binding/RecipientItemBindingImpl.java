/*
 * Binds one recipient row: setPresenter and setViewModel store a variable, set dirty bit 1 or 2
 * and request a rebind, and executeBindings fills the avatar, role title and full name from the
 * presenter. Tapping the row calls onAction, which records the recipient as the selected
 * participant, launches chat creation for that one recipient in the view model's scope and sets
 * the thread state to CreatingThread.
 */
package app.rooms.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;

import app.messages.thread.CreateChatCoroutine;
import app.messages.thread.MessageThreadViewModel;
import app.onboarding.BindingAdapters;
import app.rooms.messagethread.ui.model.RecipientUI;
import app.rooms.ui.listener.ActionClickListener;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class RecipientItemBindingImpl extends RecipientListItemBinding implements ActionClickListener.ActionHandler {

    public final ConstraintLayout container;
    public final View.OnClickListener clickListener;
    public final TextView titleView;
    public long dirtyFlags;

    public RecipientItemBindingImpl(DataBindingComponent component,
                                    View view) {
        // Four views are mapped by binding tag with no id map: slot 0 is the root container, slots
        // 1 and 2 go to the superclass, and slot 3 is kept here as the title view.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null));
    }

    private RecipientItemBindingImpl(DataBindingComponent component,
                                     View view, Object[] objects) {
        super(component, view, 0, (ImageView) objects[1], (TextView) objects[2]);
        dirtyFlags = -1L;
        avatarImage.setTag((String) null);
        container = (ConstraintLayout) objects[0];
        container.setTag((String) null);
        titleView = (TextView) objects[3];
        titleView.setTag((String) null);
        nameView.setTag((String) null);
        view.setTag(R.id.dataBinding, this);
        clickListener = new ActionClickListener(this, 1);
        synchronized (this) {
            // Bit 4 schedules the one-time click-listener setup; it also lies inside mask 0x5, so
            // the first pass binds the presenter views as well.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void setPresenter(RecipientUI presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public void setViewModel(MessageThreadViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public final void onAction(final int id, final View view) {
        final RecipientUI presenter = this.presenter;
        final MessageThreadViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            Objects.requireNonNull(viewModel);
            // A null presenter makes this parameter check throw before any state changes, so a
            // bound presenter is required.
            Intrinsics.checkNotNullParameter(presenter, "recipientUI");
            viewModel.selectedParticipant.setValue(presenter);
            // Chat creation takes a list of participant ids, which here holds only the tapped
            // recipient's id.
            final List list = kotlin.collections.CollectionsKt.listOf(presenter.id);
            // The coroutine runs in the view model's scope, so it is cancelled together with the
            // view model rather than with the row.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CreateChatCoroutine(viewModel, list, null));
            viewModel.threadState.setValue(MessageThreadViewModel.ThreadState.CreatingThread);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final RecipientUI presenter = this.presenter;
        // Mask 0x5 joins the presenter bit with the setup bit; a change to the view model alone
        // updates no views, because the view model is used only on click.
        final long changedFlags = dirtyFlags & 0x5L;
        int primaryAlphaColor;
        int primaryColor;
        int role;
        String avatarUrl;
        String fullName;
        if (changedFlags != 0L) {
            String firstName;
            String lastName;
            if (presenter != null) {
                primaryColor = R.color.colorPrimary;
                role = presenter.role;
                lastName = presenter.lastName;
                avatarUrl = presenter.avatarUrl;
                primaryAlphaColor = R.color.color_primary_alpha_30;
                firstName = presenter.firstName;
            } else {
                primaryColor = 0;
                primaryAlphaColor = 0;
                firstName = null;
                lastName = null;
                avatarUrl = null;
                role = 0;
            }
            // The two names are joined with one space, so first name Sam and last name Lee give
            // "Sam Lee" for both the name text and the avatar.
            fullName = firstName + " " + lastName;
        } else {
            primaryColor = 0;
            primaryAlphaColor = 0;
            avatarUrl = null;
            fullName = null;
            role = 0;
        }
        if (changedFlags != 0L) {
            // The colors are real resource ids only when a presenter is bound; without one, both
            // are zero.
            BindingAdapters.loadInitialsAvatar(this.avatarImage, avatarUrl, fullName, null, primaryAlphaColor, primaryColor);
            // The role goes to the setText(int) overload, so it is used as a string resource id
            // rather than shown as a number.
            this.titleView.setText(role);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, fullName);
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.container.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
