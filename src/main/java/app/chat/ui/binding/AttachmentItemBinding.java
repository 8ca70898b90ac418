/*
 * Declares the data binding for one stream post card. It holds references to the card's child
 * views and the two layout variables, item and viewModel. The subclass implements the setters,
 * which store a variable and schedule a rebind. The static inflate asks DataBindingUtil for the
 * streams_list_item layout, and that call yields the concrete binding with its views already
 * mapped.
 */
package app.chat.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.branelor.granbyma.R;

import app.chat.di2.StreamsViewModel;
import app.streams.factory.StreamUI;

import com.branelor.attachments.expandable_attachment_list.ExpandableAttachmentList;
import com.branelor.core_ui.customviews.ExpandableTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

public abstract class AttachmentItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;
    public final ExpandableAttachmentList attachmentList;
    public final MaterialButton actionButton;
    public final Chip categoryChip;
    public final MaterialCardView cardView;
    public final ExpandableTextView descriptionText;
    public final ImageView icon;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView dateText;
    /**
     * Written by setItem and read during binding and by the card's click listener; null until set.
     */
    public StreamUI item;
    public StreamsViewModel viewModel;

    
    /**
     * Parameter order differs from field order: the first TextView becomes titleText, the second
     * subtitleText and the third dateText.
     */
    public AttachmentItemBinding(Object obj, View view, int i, ExpandableAttachmentList expandableAttachmentList, MaterialButton materialButton, Chip chip, MaterialCardView materialCardView, ImageView imageView, TextView textView, TextView textView2, ExpandableTextView expandableTextView, TextView textView3) {
        super(obj, view, i);
        this.attachmentList = expandableAttachmentList;
        this.actionButton = materialButton;
        this.categoryChip = chip;
        this.cardView = materialCardView;
        this.icon = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.descriptionText = expandableTextView;
        this.dateText = textView3;
    }

    
    /**
     * Implementations store the post and mark the item views for rebinding on the next pass.
     */
    public abstract void setItem(StreamUI streamUI);

    
    /**
     * Implementations store the view model; the card's click handler reads it.
     */
    public abstract void setViewModel(StreamsViewModel streamsViewModel);

    /** The collapse button (b_collapse) that expands and collapses the card. */
    public MaterialButton getBCollapse() {
        return actionButton;
    }

    /** Inflates streams_list_item and returns its binding. */
    public static AttachmentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.streams_list_item, parent, attachToParent);
    }
}
