/*
 * Declares the view references and the view model slot for the assignment submission screen's
 * binding, while AssignmentSubmissionBindingImpl resolves the views and does all binding work.
 * Every final field is assigned once, in the constructor, from the view array the subclass builds.
 * mViewModel is the only mutable state and is written through setViewModel.
 */
package app.submit_assignment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.submit_assignment.SubmitAssignmentViewModel;
import com.branelor.attachments.expandable_attachment_list.ExpandableAttachmentList;
import com.branelor.core_ui.customviews.ExpandableTextView;
import com.branelor.core_ui.customviews.WaitProgress;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class AssignmentSubmissionBinding extends ViewDataBinding {
    public final ExpandableAttachmentList attachmentList;
    /**
     * Found through the id map rather than a binding tag, unlike attachmentList, whose visibility
     * the subclass binds.
     */
    public final RecyclerView attachmentsList;
    public final ImageView avatarImage;
    public final TextView backButton;
    public final MaterialButton cancelButton;
    public final TextInputEditText etSubmissionComments;
    public final TextInputEditText etSubmissionResponse;
    public final TextView fileRequired;
    public final ImageView fileRequiredIcon;
    public final ImageView forwardArrow;
    public final ExpandableTextView instructionsText;
    public final WaitProgress progress;
    public final TextView requiredLabel;
    public final MaterialToolbar simpleToolbar;
    public final MaterialButton submitButton;
    public final Chip submitChip;
    public final MaterialButton submitText;
    public final MaterialButton turnInButton;
    public final TextView turnInText;
    public final TextView turnedInDate;
    public final TextInputLayout tvQuestionTxt;
    public final TextView tvTeacherName;
    public final TextView tvTurnedInDate;
    /**
     * Null until setViewModel runs; the subclass reads it at the moment of each click or text edit
     * and skips the call while it is null.
     */
    public SubmitAssignmentViewModel mViewModel;

    /**
     * Receives every view the layout exposes but keeps only those with fields; appBarLayout,
     * barrier1, cvAssignmentDetails, ivClock, tilSubmissionResponse, tvSubmissionResponseLabel and
     * tvYourSubmissionLabel are accepted and not stored. localFieldCount goes to ViewDataBinding,
     * which sizes its table of observed slots from it; the subclass passes 10.
     */
    public AssignmentSubmissionBinding(Object obj, View view, int localFieldCount, AppBarLayout appBarLayout, ExpandableAttachmentList attachmentList, MaterialButton cancelButton, MaterialButton submitButton, MaterialButton turnInButton, Chip submitChip, MaterialButton submitText, Barrier barrier1, MaterialCardView cvAssignmentDetails, TextInputEditText etSubmissionComments, TextInputEditText etSubmissionResponse, ImageView avatarImage, ImageView ivClock, ImageView fileRequiredIcon, ImageView forwardArrow, WaitProgress progress, RecyclerView attachmentsList, TextInputLayout tvQuestionTxt, TextInputLayout tilSubmissionResponse, MaterialToolbar simpleToolbar, TextView turnedInDate, TextView tvTeacherName, TextView backButton, ExpandableTextView instructionsText, MaterialTextView tvSubmissionResponseLabel, TextView turnInText, TextView fileRequired, TextView tvTurnedInDate, MaterialTextView tvYourSubmissionLabel, TextView requiredLabel) {
        super(obj, view, localFieldCount);
        this.attachmentList = attachmentList;
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.turnInButton = turnInButton;
        this.submitChip = submitChip;
        this.submitText = submitText;
        this.etSubmissionComments = etSubmissionComments;
        this.etSubmissionResponse = etSubmissionResponse;
        this.avatarImage = avatarImage;
        this.fileRequiredIcon = fileRequiredIcon;
        this.forwardArrow = forwardArrow;
        this.progress = progress;
        this.attachmentsList = attachmentsList;
        this.tvQuestionTxt = tvQuestionTxt;
        this.simpleToolbar = simpleToolbar;
        this.turnedInDate = turnedInDate;
        this.tvTeacherName = tvTeacherName;
        this.backButton = backButton;
        this.instructionsText = instructionsText;
        this.turnInText = turnInText;
        this.fileRequired = fileRequired;
        this.tvTurnedInDate = tvTurnedInDate;
        this.requiredLabel = requiredLabel;
    }

    /**
     * AssignmentSubmissionBindingImpl registers the view model in observed slot 8, stores it,
     * marks bit 256 and schedules a rebind; null is accepted and makes every LiveData-driven value
     * read as null.
     */
    public abstract void setViewModel(SubmitAssignmentViewModel submitAssignmentViewModel);
}
