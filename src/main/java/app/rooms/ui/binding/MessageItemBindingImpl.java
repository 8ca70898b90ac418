/*
 * Binds one message row: setMessage and setViewModel store a variable, set dirty bit 1 or 2 and
 * request a rebind, and executeBindings then copies the message's text, timestamp, assignment flag
 * and delivery status into the views. Bit 4 marks the one-time click-listener setup after
 * construction. Clicks reach onAction through two ActionClickListener instances, with action 1
 * submitting an assignment and action 2 resending the message.
 */
package app.rooms.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.core_ui.customviews.TimeAgo;
import com.branelor.granbyma.R;

import app.calendar.ui.UtilsKt;
import app.messages.thread.MessageThreadViewModel;
import app.messages.thread.ThreadFragmentToSubmitAssignmentAction;
import app.onboarding.BaseViewModel2;
import app.onboarding.BindingAdapters;
import app.rooms.messagethread.ui.model.AssignmentUI;
import app.rooms.messagethread.ui.model.MessageUI;
import app.rooms.ui.listener.ActionClickListener;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class MessageItemBindingImpl extends SentMessageListItemBinding implements ActionClickListener.ActionHandler {

    /**
     * Maps the card's view id to slot 5, because the card is found by its id rather than by a
     * binding tag.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;
    public final View.OnClickListener resendClickListener;
    public final View.OnClickListener submitClickListener;
    public long dirtyFlags;

    public MessageItemBindingImpl(final DataBindingComponent component, final View view) {
        // Six views are mapped: slot 0 is the root layout, and slots 1 to 5 go to the superclass
        // as body, label, status, time-ago and card.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, MessageItemBindingImpl.sViewsWithIds));
    }

    private MessageItemBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (AppCompatTextView) array[2], (AppCompatTextView) array[1], (CardView) array[5], (TimeAgo) array[4], (AppCompatTextView) array[3]);
        dirtyFlags = -1L;
        labelView.setTag((String) null);
        bodyText.setTag((String) null);
        rootLayout = (ConstraintLayout) array[0];
        rootLayout.setTag((String) null);
        timeAgo.setTag((String) null);
        statusText.setTag((String) null);
        // Registering this binding on the root under R.id.dataBinding lets the root view be mapped
        // back to it.
        view.setTag(R.id.dataBinding, this);
        submitClickListener = new ActionClickListener(this, 1);
        resendClickListener = new ActionClickListener(this, 2);
        synchronized (this) {
            // Starting at 4 schedules the listener setup; because 4 & 0x5 is also nonzero, the
            // first pass binds the message views too, with a null message that hides both the
            // label and the status text.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings clears the flags, even after a change to the view
            // model alone.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void setMessage(final MessageUI m) {
        message = m;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public void setViewModel(final MessageThreadViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public final void onAction(final int id, final View view) {
        if (id == 1) {
            final MessageUI message = this.message;
            final BaseViewModel2 viewModel = this.viewModel;
            // Navigation happens only when the view model, the message and its assignment are all
            // present; otherwise the tap does nothing.
            if (viewModel != null && message != null) {
                final AssignmentUI assignmentUi = message.assignmentUi;
                if (assignmentUi != null) {
                    final String assignmentId = assignmentUi.id;
                    Objects.requireNonNull(viewModel);
                    Intrinsics.checkNotNullParameter(assignmentId, "assignmentId");
                    viewModel.navigate(new ThreadFragmentToSubmitAssignmentAction(assignmentId));
                }
            }
        }
        else if (id == 2) {
            final MessageUI message2 = this.message;
            final MessageThreadViewModel viewModel2 = this.viewModel;
            if (viewModel2 != null) {
                // Only the view model is checked; the current message is passed on as it is.
                viewModel2.resendMessage(message2);
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and zeroed under the lock, so a setter that runs meanwhile re-marks
            // its bit for the next pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        final MessageUI message = this.message;
        // Mask 0x5 combines the message bit with the setup bit; a change to the view model alone
        // (bit 2) updates no views, because the view model is read only when handling clicks.
        final long changedFlags = dirtyFlags & 0x5L;
        String createdAt;
        String content;
        int status;
        boolean hasAssignment;
        if (changedFlags != 0L) {
            AssignmentUI assignmentUi;
            if (message != null) {
                assignmentUi = message.assignmentUi;
                createdAt = message.createdAt;
                content = message.content;
                status = message.status;
            }
            else {
                status = 0;
                assignmentUi = null;
                createdAt = null;
                content = null;
            }
            hasAssignment = assignmentUi != null;
        }
        else {
            status = 0;
            hasAssignment = false;
            createdAt = null;
            content = null;
        }

        if (changedFlags != 0L) {
            BindingAdapters.setVisible(this.labelView, hasAssignment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, content);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeAgo, createdAt);
            final AppCompatTextView statusText = this.statusText;
            Intrinsics.checkNotNullParameter(statusText, "view");
            // Status 1 shows "sending" in the surface text color with no icon, status 2 shows
            // "resend" in the error color with a warning icon, and any other status hides the view
            // (8 is View.GONE, 0 is View.VISIBLE).
            if (status != 1 && status != 2) {
                statusText.setVisibility(8);
            }
            else {
                statusText.setVisibility(0);

                int themeColor;
                if (status == 2) {
                    themeColor = UtilsKt.getThemeColor(statusText.getContext(), R.attr.colorError);
                }
                else {
                    themeColor = UtilsKt.getThemeColor(statusText.getContext(), R.attr.colorOnSurface);
                }
                statusText.setTextColor(themeColor);

                statusText.setText(statusText.getContext().getString(status == 2 ? R.string.resend : R.string.sending));

                Drawable drawable;
                if (status == 2) {
                    drawable = androidx.core.content.ContextCompat.getDrawable(statusText.getContext(), R.drawable.ic_warning_16);
                }
                else {
                    drawable = null;
                }
                statusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        }
        // Bit 4 is set only in the constructor, so the listeners are attached once.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.labelView.setOnClickListener(this.submitClickListener);
            this.statusText.setOnClickListener(this.resendClickListener);
        }
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are tracked (the constructor passes zero), so field changes never
        // trigger a rebind.
        return false;
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.card, 5);
    }
}
