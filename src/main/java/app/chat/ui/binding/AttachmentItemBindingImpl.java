/*
 * Implements the stream card binding. It maps the layout's views into an array and tracks pending
 * work in a bit mask: bit 1 marks an item change, bit 2 a view model change and bit 4 the initial
 * pass. Setters set bits and request a rebind. executeBindings takes and clears the mask, derives
 * the display values from the post, and pushes them into the views. It also attaches the shared
 * click listener, which reads item and viewModel back from this binding when the card is tapped.
 */
package app.chat.ui.binding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.attachments.source.AttachmentUI;
import app.chat.di2.StreamsViewModel;
import app.chat.ui.listeners.ItemClickListener;
import app.onboarding.BindingAdapters;
import app.streams.factory.Author;
import app.streams.factory.PostType;
import app.streams.factory.StreamUI;

import com.branelor.attachments.expandable_attachment_list.ExpandableAttachmentList;
import com.branelor.core_ui.customviews.ExpandableTextView;
import com.branelor.granbyma.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import java.util.List;

public class AttachmentItemBindingImpl extends AttachmentItemBinding implements ItemClickListener.Host {
    
    /**
     * Gives b_collapse, a view with an id but no binding expression, slot 9 of the ten-slot view
     * array that mapBindings fills.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Overwritten with 4 in the constructor before the first rebind request.
     */
    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    /**
     * A single instance, created once and attached to the card on the initial pass.
     */
    public final View.OnClickListener clickListener;

    public AttachmentItemBindingImpl(androidx.databinding.DataBindingComponent mBindingComponent, View view) {
        this(mBindingComponent, view, ViewDataBinding.mapBindings(mBindingComponent, view, 10, null, viewIdMap));
    }

    // The view array is mapped once and shared by all child views.
    private AttachmentItemBindingImpl(androidx.databinding.DataBindingComponent mBindingComponent, View view, Object[] bindings) {
        // The slot indexes must match the layout order: 1 is the card, 2 the icon, 3 to 6 the
        // texts, 7 the attachment list, 8 the chip and 9 the collapse button.
        super(mBindingComponent, view, 0, (ExpandableAttachmentList) bindings[7], (MaterialButton) bindings[9], (Chip) bindings[8], (MaterialCardView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (ExpandableTextView) bindings[6], (TextView) bindings[5]);
        // Clears the tags that mapBindings used to find each view, so the views hold no stale
        // binding tags.
        this.attachmentList.setTag(null);
        this.categoryChip.setTag(null);
        this.cardView.setTag(null);
        this.icon.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.dateText.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can find it again from the
        // view.
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new ItemClickListener(this, 1);
        synchronized (this) {
            // Marks only the initial pass. The first executeBindings therefore attaches the click
            // listener and, because mask 5 includes bit 4, binds the item views even before any
            // item is set.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.b_collapse, 9);
    }

    @Override // app.chat.ui.binding.AttachmentItemBinding
    public void setItem(StreamUI streamUI) {
        this.item = streamUI;
        synchronized (this) {
            // Mask 5 in executeBindings() covers bits 1 and 4, so item views rebind on an item
            // change and on the initial pass.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override // app.chat.ui.binding.AttachmentItemBinding
    public void setViewModel(StreamsViewModel streamsViewModel) {
        this.viewModel = streamsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // Changing only the view model rebinds no views, since executeBindings() reads it only
        // through the click listener.
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the mask under the lock. A setter that runs while views are being
            // bound sets its bit again for a later pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StreamUI streamUI = this.item;
        long itemChanged = dirtyFlags & 5L;
        String body;
        String date;
        String authorName;
        boolean hasAttachments;
        int textColor;
        int backgroundColor;
        String title;
        boolean isAnnouncement;
        boolean isAssignment;
        String avatar;
        if (itemChanged != 0L) {
            Author author;
            List<AttachmentUI> attachments;
            PostType classType;
            // A null post leaves every value null. The result is no name, zero attachments, both
            // type checks false and the red chip colors.
            if (streamUI != null) {
                avatar = streamUI.getAvatar();
                body = streamUI.getBody();
                author = streamUI.getAuthor();
                title = streamUI.getTitle();
                attachments = streamUI.getAttachments();
                classType = streamUI.getPostType();
                date = streamUI.getDate();
            } else {
                classType = null;
                date = null;
                title = null;
                attachments = null;
                avatar = null;
                body = null;
                author = null;
            }
            if (author != null) {
                // First and last name joined by one space: "Jo" and "Kim" give "Jo Kim".
                authorName = author.getFirstName() + " " + author.getLastName();
            } else {
                authorName = null;
            }
            int numberOfAttachments = attachments != null ? attachments.size() : 0;
            isAssignment = classType == PostType.Assignment;
            isAnnouncement = classType == PostType.Announcements;
            if (itemChanged != 0L) {
                // The added bits record which chip branch applies. Announcements set 16, 64 and
                // 256, and every other type sets 8, 32 and 128. Only bit 128 is read below, to
                // pick the due date.
                if (isAnnouncement) {
                    dirtyFlags = dirtyFlags | 16 | 64 | 256;
                } else {
                    dirtyFlags = dirtyFlags | 8 | 32 | 128;
                }
            }
            hasAttachments = numberOfAttachments > 0;
            // Announcements get blue text on a blue background. Every other type gets red,
            // including a null type.
            textColor = ViewDataBinding.getColorFromResource(this.categoryChip, isAnnouncement ? R.color.primaryBlue : R.color.primaryRed);
            backgroundColor = ViewDataBinding.getColorFromResource(this.categoryChip, isAnnouncement ? R.color.blue20 : R.color.red10);
        } else {
            authorName = null;
            textColor = 0;
            isAssignment = false;
            date = null;
            backgroundColor = 0;
            isAnnouncement = false;
            avatar = null;
            body = null;
            title = null;
            hasAttachments = false;
        }
        // For a non-announcement, bit 128 is set, so the chip shows the due date. For an
        // announcement it starts null and is replaced by the announcement string below.
        String chipText = (dirtyFlags & 128) != 0 && streamUI != null ? streamUI.getDueDate() : null;
        long itemChangedAfterFlags = 5L & dirtyFlags;
        if (itemChangedAfterFlags != 0L) {
            if (isAnnouncement) {
                chipText = this.categoryChip.getResources().getString(R.string.announcement);
            }
        } else {
            chipText = null;
        }
        // Views are touched only when bit 1 or 4 is set. A pass caused only by a view model change
        // leaves them as they are, even though the values above were reset.
        if (itemChangedAfterFlags != 0L) {
            BindingAdapters.setVisible(this.attachmentList, hasAttachments);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryChip, chipText);
            this.categoryChip.setTextColor(textColor);
            this.categoryChip.setChipBackgroundColor(ColorStateList.valueOf(backgroundColor));
            BindingAdapters.loadInitialsAvatar(this.icon, avatar, authorName, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, authorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, date);
            BindingAdapters.setExpandableText(this.descriptionText, body);
            // The date text view is shown only for assignments, and it displays the post title.
            BindingAdapters.setVisible(this.dateText, isAssignment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, title);
        }
        // Bit 4 is set only in the constructor, so the listener is attached once.
        if ((4 & dirtyFlags) != 0) {
            this.cardView.setOnClickListener(this.clickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial-pass bit 4, means a rebind is still due.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Always false, because no observable fields are bound, so field changes never trigger a
        // rebind.
        return false;
    }
}
