/*
 * Binding for one message row in a thread, filled from a MessageUI item. executeBindings sets the
 * title view's visibility from whether the item has an assignment, and the attachments view's
 * visibility from whether it has at least one attachment. It also sets the content, author avatar
 * and creation time. Clicking the title navigates through the view model to assignment submission
 * with the assignment's id. The view model is read only in that click handler, so setting it
 * changes no views.
 */
package app.rooms.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.core_ui.customviews.TimeAgo;
import com.branelor.granbyma.R;
import com.branelor.rooms.message_thread.provider.domain.models.Attachment;

import app.onboarding.BaseViewModel2;
import app.onboarding.BindingAdapters;
import app.chat.model.Participant;
import app.messages.thread.MessageThreadViewModel;
import app.messages.thread.ThreadFragmentToSubmitAssignmentAction;
import app.rooms.ui.listener.ActionClickListener;
import app.rooms.messagethread.ui.model.AssignmentUI;
import app.rooms.messagethread.ui.model.MessageUI;

import java.util.List;

public class ThreadItemBinding extends ReceivedMessageListItemBinding implements ActionClickListener.ActionHandler {

    public static final SparseIntArray viewIdMap;
    public final View.OnClickListener clickListener;
    public final ConstraintLayout rootLayout;
    /**
     * Bits: 1 item changed, 2 view model changed, 4 first bind; item views are applied on mask 5
     * and the click listener on bit 4.
     */
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        // Only the card has an id mapping, at slot 6; slots 0 to 5 are the root and the other
        // views the constructor casts.
        viewIdMap.put(R.id.card, 6);
    }

    public ThreadItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private ThreadItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (AppCompatTextView) views[4], (AppCompatTextView) views[3], (AppCompatTextView) views[2], (CardView) views[6], (ImageView) views[1], (TimeAgo) views[5]);
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        this.attachmentsView.setTag(null);
        this.subtitleView.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.timeAgoView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new ActionClickListener(this, 1);
        synchronized (this) {
            // Bit 4 alone marks the first pass, which both fills the item views (mask 5) and
            // attaches the title click listener once.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public void setItem(MessageUI item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setViewModel(MessageThreadViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void onAction(int actionId, View view) {
        MessageUI item = this.item;
        BaseViewModel2 viewModel = this.viewModel;
        if (viewModel != null && item != null) {
            AssignmentUI assignment = item.assignment;
            if (assignment != null) {
                String assignmentId = assignment.id;
                viewModel.navigate(new ThreadFragmentToSubmitAssignmentAction(assignmentId));
            }
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MessageUI item = this.item;
        // Mask 5 means the item changed or this is the first pass; with a null item every value
        // stays null or false, so both optional views get false and the texts are cleared.
        long itemDirty = dirty & 5L;
        boolean hasAssignment = false;
        boolean hasAttachments = false;
        String content = null;
        String avatarUrl = null;
        String fullName = null;
        String createdAt = null;
        if (itemDirty != 0L) {
            AssignmentUI assignment = null;
            Participant createdBy = null;
            List<Attachment> attachments = null;
            if (item != null) {
                assignment = item.assignment;
                createdBy = item.createdBy;
                attachments = item.attachments;
                createdAt = item.createdAt;
                content = item.content;
            }

            hasAssignment = assignment != null;
            if (createdBy != null) {
                avatarUrl = createdBy.avatarUrl;
                fullName = createdBy.fullName;
            }

            // A null attachments list counts as size 0; for example, two attachments and no
            // assignment pass true for attachmentsView and false for titleView.
            if ((attachments != null ? attachments.size() : 0) > 0) {
                hasAttachments = true;
            }
        }

        if (itemDirty != 0L) {
            BindingAdapters.setVisible(this.titleView, hasAssignment);
            BindingAdapters.setVisible(this.attachmentsView, hasAttachments);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, content);
            BindingAdapters.loadInitialsAvatar(this.avatarImage, avatarUrl, fullName, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeAgoView, createdAt);
        }

        if ((dirty & 4L) != 0L) {
            // Attached only on the first pass; the listener reads the current item when clicked,
            // so later setItem calls need no new listener.
            this.titleView.setOnClickListener(this.clickListener);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
