/*
 * Binds one assignment card: the setters store the item, user and view model, mark bits in
 * dirtyFlags and request a rebind, and executeBindings later takes and clears those bits under the
 * lock and updates only the views whose inputs changed. The submit button label depends on whether
 * the user is a guardian and on the submission's turned-in and reviewed state, while the status
 * chip shows resubmit, reviewed or nothing. Button clicks go to the AssignmentClickListener
 * created in the constructor.
 */
package app.submissions.bindings;

import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.assignments.list.AssignmentsListViewModel;
import assignment.ui.AssignmentUI;
import assignment.ui.SubmissionUI;
import assignment.ui.TeacherUI;
import app.assignments.ui.click.AssignmentClickListener;
import app.auth.model.AuthServiceUser;
import app.onboarding.BindingAdapters;
import app.calendar.ui.UtilsKt;

import com.branelor.attachments.expandable_attachment_list.ExpandableAttachmentList;
import com.branelor.core_ui.customviews.ExpandableTextView;
import com.branelor.granbyma.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import kotlin.jvm.internal.Intrinsics;

public class AssignmentSubmissionBindingImpl extends AssignmentSubmissionBinding  implements AssignmentClickListener.Owner {

    /**
     * Maps view ids that carry no binding expression to fixed slots 9 to 13 of the 14-slot array
     * mapBindings fills; the lower slots hold the tagged views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_assignment, 9);
        sViewsWithIds.put(R.id.cl_person, 10);
        sViewsWithIds.put(R.id.b_collapse, 11);
        sViewsWithIds.put(R.id.attachments, 12);
        sViewsWithIds.put(R.id.imageView, 13);
    }

    /**
     * Bits: 1 item, 4 submission, 8 view model, 16 first full bind. The constructor replaces the
     * initial -1 with 16, so the first pass applies every view and attaches the click listener.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public final View.OnClickListener clickListener;

    public AssignmentSubmissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the layout once and returns the views indexed by slot, which the
        // private constructor casts into the typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private AssignmentSubmissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ExpandableAttachmentList) bindings[12]
                , (MaterialButton) bindings[11]
                , (MaterialButton) bindings[7]
                , (Chip) bindings[4]
                , (ConstraintLayout) bindings[10]
                , (MaterialCardView) bindings[9]
                , (ImageView) bindings[13]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (ExpandableTextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
        );
        // Clears the binding tags once the views are mapped; the root then stores this binding
        // under R.id.dataBinding so it can be found from the view.
        submitButton.setTag(null);
        statusChip.setTag(null);
        imageView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        personText.setTag(null);
        dateText.setTag(null);
        instructionsText.setTag(null);
        titleText.setTag(null);
        teacherText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This binding is the listener's owner; the first executeBindings pass attaches the
        // listener to submitButton.
        clickListener = new AssignmentClickListener(this, 1);
        synchronized(this) {
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so a setter running during this pass sets
        // a fresh bit and gets another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AssignmentUI item = this.item;
        AuthServiceUser submission = this.submission;
        // 0x15 is item (1), submission (4) or first bind (16); 0x11 below leaves out the
        // submission bit, so a user change alone relabels the button but leaves the chip and texts
        // as they are.
        long itemOrSubmissionDirty = dirtyFlags & 0x15L;
        SubmissionUI itemSubmission = null;
        String instructions = null;
        String teacherImage = null;
        String teacherName = null;
        String date = null;
        String title = null;
        String subtitle = null;

        if (itemOrSubmissionDirty != 0) {
            if (item != null) {
                // itemSubmission stays null when item is null, and the Kotlin null checks below
                // then throw.
                itemSubmission = item.getSubmission();
            }
            if ((dirtyFlags & 0x11L) != 0) {
                TeacherUI teacher = null;
                if (item != null) {
                    title = item.getTitle();
                    teacher = item.getTeacher();
                    subtitle = item.getCreatedAt();
                    date = item.getDueDate();
                    instructions = item.getInstructions();
                }
                if (teacher != null) {
                    teacherName = teacher.getFullName();
                    teacherImage = teacher.getAvatarUrl();
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on the first bind, since only the constructor sets bit 16.
            this.submitButton.setOnClickListener(clickListener);
        }
        if (itemOrSubmissionDirty != 0) {
            Button button = this.submitButton;
            Intrinsics.checkNotNullParameter(button, "view");
            Intrinsics.checkNotNullParameter(itemSubmission, "submission");
            // Label order: a guardian user gets view; otherwise not turned in gets submit, turned
            // in but not reviewed gets resubmit, and reviewed gets view_submission. Example: a
            // non-guardian whose submission is turned in and reviewed sees view_submission.
            if (UtilsKt.orFalse(submission != null ? Boolean.valueOf(submission.isGuardian()) : null)) {
                button.setText(button.getResources().getText(R.string.view));
            } else if (!itemSubmission.getTurnedIn()) {
                button.setText(button.getResources().getText(R.string.submit));
            } else if (!itemSubmission.getReviewed()) {
                button.setText(button.getResources().getText(R.string.resubmit));
            } else {
                button.setText(button.getResources().getText(R.string.view_submission));
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            Chip chip = this.statusChip;
            Intrinsics.checkNotNullParameter(chip, "view");
            Intrinsics.checkNotNullParameter(itemSubmission, "submission");
            boolean reviewed = itemSubmission.getReviewed();
            // Turned in and unreviewed shows resubmit on colorError; reviewed shows reviewed on
            // teal60 whatever the turned-in flag; neither hides the chip with GONE. The first and
            // last branches also log the submission at wtf level.
            if (!reviewed && itemSubmission.getTurnedIn()) {
                Log.wtf("resubmit", itemSubmission.toString());
                chip.setVisibility(View.VISIBLE);
                chip.setText(chip.getResources().getText(R.string.resubmit));
                chip.setChipBackgroundColorResource(R.color.colorError);
            } else if (reviewed) {
                chip.setVisibility(View.VISIBLE);
                chip.setText(chip.getResources().getText(R.string.reviewed));
                chip.setChipBackgroundColorResource(R.color.teal60);
            } else {
                Log.wtf("submission", itemSubmission.toString());
                chip.setVisibility(View.GONE);
            }
            // Teacher avatar URL and name are null when the item or its teacher is missing;
            // createdAt goes to personText and the due date to dateText.
            BindingAdapters.loadInitialsAvatar(this.imageView, teacherImage, teacherName, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.personText, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, date);
            BindingAdapters.setExpandableText(this.instructionsText, instructions);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, teacherName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.teacherText, title);
        }
    }

    /**
     * Any bit left set, including the first-bind bit before the first pass, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The super call registers no observable fields, so every change notification is reported as
     * unhandled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
        boolean variableSet = true;
        switch (localFieldId) {
            default: variableSet= false;
        }
        return variableSet;
    }

    /**
     * Bit 8 is in none of the masks executeBindings tests, so a new view model schedules a pass
     * that updates no view.
     */
    @Override
    public void setViewModel(AssignmentsListViewModel variable)
    {
        this.viewModel = variable;
        synchronized(this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }
    /**
     * Bit 1 falls in both 0x15 and 0x11, so a new item refreshes the button, chip, avatar and
     * every text.
     */
    @Override
    public void setItem(AssignmentUI variable)
    {
        this.item = variable;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }
    /**
     * Bit 4 only falls in 0x15, so a new user relabels the submit button alone.
     */
    @Override
    public void setSubmission(AuthServiceUser variable)
    {
        this.submission = variable;
        synchronized(this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

}
