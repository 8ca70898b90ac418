/*
 * Declares the data-binding contract for one assignment card: the view references a generated
 * subclass fills in from the layout, and three bound variables (list view model, assignment item,
 * signed-in user) with abstract setters. The subclass here reads item and submission when it
 * refreshes the card's button, chip and texts.
 */
package app.submissions.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.assignments.list.AssignmentsListViewModel;
import assignment.ui.AssignmentUI;
import app.auth.model.AuthServiceUser;

import com.branelor.attachments.expandable_attachment_list.ExpandableAttachmentList;
import com.branelor.core_ui.customviews.ExpandableTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

public abstract class AssignmentSubmissionBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Passes the first three arguments to ViewDataBinding and keeps ten views in final fields;
     * clPerson, cvAssignment and iconView are accepted but not stored, and textView and
     * exInstructions land in personText and instructionsText.
     */
    public AssignmentSubmissionBinding(Object bindingComponent, View root, int localFieldCount,
                                       ExpandableAttachmentList attachments,
                                       MaterialButton collapseButton, MaterialButton submitButton,
                                       Chip statusChip, ConstraintLayout clPerson, MaterialCardView cvAssignment, ImageView iconView, ImageView imageView, TextView textView, TextView dateText, ExpandableTextView exInstructions, TextView tvTitle, TextView tvTeacher) {
        super(bindingComponent, root, localFieldCount);
        this.attachments= attachments;
        this.collapseButton= collapseButton;
        this.submitButton= submitButton;
        this.statusChip= statusChip;
        this.imageView= imageView;
        this.personText=textView;
        this.dateText=dateText;
        this.instructionsText=exInstructions;
        this.titleText=tvTitle;
        this.teacherText=tvTeacher;
    }
    /**
     * These stay null until their setters run; the subclass assigns them there and reads item and
     * submission during each bind pass.
     */
    public AssignmentsListViewModel viewModel;
    public AssignmentUI item;
    public AuthServiceUser submission;

    /**
     * Implementations store the value in the matching field, mark it changed and schedule a
     * rebind.
     */
    public abstract void setViewModel(AssignmentsListViewModel vm);
    public abstract void setItem(AssignmentUI item);
    public abstract void setSubmission(AuthServiceUser submission);
    public final ExpandableAttachmentList attachments;
    public final MaterialButton collapseButton ;
    public final MaterialButton submitButton ;
    public final Chip statusChip ;
    public final ImageView imageView ;
    public final TextView personText ;
    public final TextView dateText ;
    public final ExpandableTextView instructionsText;
    public final TextView titleText ;
    public final TextView teacherText ;
}
