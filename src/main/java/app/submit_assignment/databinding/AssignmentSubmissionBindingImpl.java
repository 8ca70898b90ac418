/*
 * Binds the assignment submission screen to a SubmitAssignmentViewModel and keeps the two in step.
 * The constructor resolves the inflated views, builds two inverse listeners and six click
 * listeners, marks the initial bind and schedules a rebind. When one of the ten observed slots
 * changes, onFieldChange sets that slot's bit in mDirtyFlags. executeBindings later takes and
 * clears those bits, re-reads only the affected values and pushes them into views through
 * BindingAdapters. Clicks come back through action to view model methods, and typing in the two
 * edit texts flows back into the comments and responseText LiveData.
 */
package app.submit_assignment.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.attachments.source.AttachmentUI;
import app.auth.model.AuthServiceUser;
import app.onboarding.BindingAdapters;
import com.branelor.app.submit_assignment.AssignmentUI;
import app.submit_assignment.SubmissionStatus;
import com.branelor.app.submit_assignment.SubmissionUI;
import app.submit_assignment.SubmitAssignmentViewModel;
import com.branelor.app.submit_assignment.TeacherUI;
import app.thread.action.ThreadActionListener;
import com.branelor.attachments.expandable_attachment_list.ExpandableAttachmentList;
import com.branelor.core_ui.customviews.ExpandableTextView;
import com.branelor.core_ui.customviews.WaitProgress;
import com.branelor.granbyma.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

public class AssignmentSubmissionBindingImpl extends AssignmentSubmissionBinding implements ThreadActionListener.Owner {
    /**
     * Maps ids of views with no binding expression to their index in the views array (24 to 32),
     * so mapBindings can place them too; the lower indices are found through the tags the
     * constructor later clears.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * The two inverse listeners are attached as text watchers only in the initial-bind pass of
     * executeBindings, and each copies edited text into comments or responseText respectively.
     */
    public InverseBindingListener etSubmissionCommentsAttrChanged;
    public InverseBindingListener etSubmissionResponseAttrChanged;
    // Pending-update bits; each observed field owns one bit, 1024 marks the initial bind
    public long mDirtyFlags;
    /**
     * Root, card and action row are held here rather than in the base class; the card and the row
     * follow the notGuardian value.
     */
    public final ConstraintLayout rootLayout;
    public final MaterialCardView submissionCard;
    public final LinearLayout submissionActions;
    /**
     * Each click listener is a ThreadActionListener built with this binding and a callback id from
     * 1 to 6 that action switches on; all are created once and attached only in the initial-bind
     * pass.
     */
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener navigationClickListener;
    public final View.OnClickListener unsubmitClickListener;
    public final View.OnClickListener submitClickListener;
    public final View.OnClickListener turnInClickListener;
    public final View.OnClickListener attachClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.appBarLayout, 24);
        sparseIntArray.put(R.id.cv_assignment_details, 25);
        sparseIntArray.put(R.id.barrier1, 26);
        sparseIntArray.put(R.id.iv_clock, 27);
        sparseIntArray.put(R.id.tv_your_submission_label, 28);
        sparseIntArray.put(R.id.tv_submission_response_label, 29);
        sparseIntArray.put(R.id.til_submission_response, 30);
        sparseIntArray.put(R.id.rv_attachments, 31);
        sparseIntArray.put(R.id.b_add_attach, 32);
    }

    /**
     * mapBindings walks the view tree into a 33-slot array, using sViewsWithIds for untagged
     * views, and hands the array to the private constructor.
     */
    public AssignmentSubmissionBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 33, null, sViewsWithIds));
    }

    /**
     * The view array order is fixed by the layout, so each cast here assumes the layout keeps the
     * same view types at the same indices; 10 reserves observed slots 0 to 9.
     */
    private AssignmentSubmissionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, 10, (AppBarLayout) views[24], (ExpandableAttachmentList) views[8], (MaterialButton) views[32], (MaterialButton) views[21], (MaterialButton) views[22], (Chip) views[7], (MaterialButton) views[19], (Barrier) views[26], (MaterialCardView) views[25], (TextInputEditText) views[18], (TextInputEditText) views[14], (ImageView) views[2], (ImageView) views[27], (ImageView) views[16], (ImageView) views[10], (WaitProgress) views[23], (RecyclerView) views[31], (TextInputLayout) views[17], (TextInputLayout) views[30], (MaterialToolbar) views[1], (TextView) views[4], (TextView) views[9], (TextView) views[15], (ExpandableTextView) views[6], (MaterialTextView) views[29], (TextView) views[3], (TextView) views[5], (TextView) views[12], (MaterialTextView) views[28], (TextView) views[11]);
        // Reads the current EditText text and writes it into comments, doing nothing when no view
        // model or comments LiveData is set. If that LiveData is observed, the new value comes
        // back as bit 32 and setText receives the same text.
        this.etSubmissionCommentsAttrChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(AssignmentSubmissionBindingImpl.this.etSubmissionComments);
                SubmitAssignmentViewModel submitAssignmentViewModel = AssignmentSubmissionBindingImpl.this.mViewModel;
                if (submitAssignmentViewModel != null) {
                    MutableLiveData<String> mutableLiveData = submitAssignmentViewModel.comments;
                    if (mutableLiveData != null) {
                        mutableLiveData.setValue(text);
                    }
                }
            }
        };
        // Same round trip for etSubmissionResponse and responseText, whose observed slot 0 maps to
        // bit 1.
        this.etSubmissionResponseAttrChanged = new InverseBindingListener() {
            @Override // androidx.databinding.InverseBindingListener
            public void onChange() {
                String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(AssignmentSubmissionBindingImpl.this.etSubmissionResponse);
                SubmitAssignmentViewModel submitAssignmentViewModel = AssignmentSubmissionBindingImpl.this.mViewModel;
                if (submitAssignmentViewModel != null) {
                    MutableLiveData<String> mutableLiveData = submitAssignmentViewModel.responseText;
                    if (mutableLiveData != null) {
                        mutableLiveData.setValue(text);
                    }
                }
            }
        };
        // Kept all-ones while the fields below are assigned, so hasPendingBindings reports pending
        // work throughout construction.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the binding markers mapBindings used to find these views.
        this.attachmentList.setTag(null);
        this.submitButton.setTag(null);
        this.turnInButton.setTag(null);
        this.submitChip.setTag(null);
        this.submitText.setTag(null);
        this.etSubmissionComments.setTag(null);
        this.etSubmissionResponse.setTag(null);
        this.avatarImage.setTag(null);
        this.fileRequiredIcon.setTag(null);
        this.forwardArrow.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) views[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        MaterialCardView materialCardView = (MaterialCardView) views[13];
        this.submissionCard = materialCardView;
        materialCardView.setTag(null);
        LinearLayout linearLayout = (LinearLayout) views[20];
        this.submissionActions = linearLayout;
        linearLayout.setTag(null);
        this.progress.setTag(null);
        this.tvQuestionTxt.setTag(null);
        this.simpleToolbar.setTag(null);
        this.turnedInDate.setTag(null);
        this.tvTeacherName.setTag(null);
        this.backButton.setTag(null);
        this.instructionsText.setTag(null);
        this.turnInText.setTag(null);
        this.fileRequired.setTag(null);
        this.tvTurnedInDate.setTag(null);
        this.requiredLabel.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // that view later.
        view.setTag(R.id.dataBinding, this);
        // By the switch in action: ids 1 and 2 navigate, 3 attaches a file, 4 toggles turn-in, 5
        // submits and 6 unsubmits.
        this.backClickListener = new ThreadActionListener(this, 2);
        this.navigationClickListener = new ThreadActionListener(this, 1);
        this.unsubmitClickListener = new ThreadActionListener(this, 6);
        this.submitClickListener = new ThreadActionListener(this, 5);
        this.turnInClickListener = new ThreadActionListener(this, 4);
        this.attachClickListener = new ThreadActionListener(this, 3);
        // 1024 is part of every mask in executeBindings, so the first pass computes and writes
        // every value and attaches all listeners.
        synchronized (this) {
            this.mDirtyFlags = 1024L;
        }
        // Schedules executeBindings rather than binding at once; hasPendingBindings stays true
        // until that pass clears the flags.
        requestRebind();
    }

    /**
     * Dispatches a listener's callback id to the view model. Each case reads mViewModel at click
     * time, so a click before setViewModel, or after it is set to null, does nothing; ids outside
     * 1 to 6 fall to default and are ignored.
     */
    @Override // app.thread.action.ThreadActionListener.Owner
    public final void action(int callbackId, View view) {
        switch (callbackId) {
            case 1: {
                SubmitAssignmentViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onNavigationListener();
                    return;
                }
                return;
            }
            // The back button reaches the same onNavigationListener handler as the toolbar's
            // navigation icon.
            case 2: {
                SubmitAssignmentViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onNavigationListener();
                    return;
                }
                return;
            }
            case 3: {
                SubmitAssignmentViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onAttachFile();
                    return;
                }
                return;
            }
            case 4: {
                SubmitAssignmentViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.switchTurnInState();
                    return;
                }
                return;
            }
            case 5: {
                SubmitAssignmentViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.submitAssignment();
                    return;
                }
                return;
            }
            case 6: {
                SubmitAssignmentViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.onUnSubmitButtonListener();
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Any set bit means executeBindings still has work; this binding has no included child
     * bindings to ask.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Maps observed slot n to dirty bit 1 << n: slot 6 (loadingLiveData) sets 64 and slot 9
     * (progressVisibleLiveData) sets 512. Only fieldId 0, a change of the whole observed object,
     * counts; other field ids and slots above 9 return false, so no rebind is requested. A true
     * result makes the base class schedule executeBindings.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId == 4) {
                            if (fieldId != 0) {
                                return false;
                            }
                            synchronized (this) {
                                this.mDirtyFlags |= 16;
                            }
                            return true;
                        } else if (localFieldId == 5) {
                            if (fieldId != 0) {
                                return false;
                            }
                            synchronized (this) {
                                this.mDirtyFlags |= 32;
                            }
                            return true;
                        } else if (localFieldId == 6) {
                            if (fieldId != 0) {
                                return false;
                            }
                            synchronized (this) {
                                this.mDirtyFlags |= 64;
                            }
                            return true;
                        } else if (localFieldId == 7) {
                            if (fieldId != 0) {
                                return false;
                            }
                            synchronized (this) {
                                this.mDirtyFlags |= 128;
                            }
                            return true;
                        } else if (localFieldId == 8) {
                            if (fieldId != 0) {
                                return false;
                            }
                            synchronized (this) {
                                this.mDirtyFlags |= 256;
                            }
                            return true;
                        } else if (localFieldId != 9) {
                            return false;
                        } else {
                            if (fieldId != 0) {
                                return false;
                            }
                            synchronized (this) {
                                this.mDirtyFlags |= 512;
                            }
                            return true;
                        }
                    } else if (fieldId != 0) {
                        return false;
                    } else {
                        synchronized (this) {
                            this.mDirtyFlags |= 8;
                        }
                        return true;
                    }
                } else if (fieldId != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
            } else if (fieldId != 0) {
                return false;
            } else {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            }
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
    }

    /**
     * Registers the new view model in slot 8 before storing it, then marks bit 256. Because 256 is
     * in every value mask, a new view model, or null, makes every LiveData be re-read and
     * re-registered on the next pass. The 1024-only listener wiring is not repeated, and it does
     * not need to be, since each listener looks up mViewModel when it fires.
     */
    @Override // app.submit_assignment.databinding.AssignmentSubmissionBinding
    public void setViewModel(SubmitAssignmentViewModel submitAssignmentViewModel) {
        updateRegistration(8, submitAssignmentViewModel);
        this.mViewModel = submitAssignmentViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Copies and clears the flags under the lock first, so a change that arrives while views are
     * being updated sets fresh bits for another pass instead of being lost. Each value below is
     * computed only when its mask overlaps the snapshot. Values that are not read keep null, false
     * or 0, but they are never written, because each write block tests the same mask.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SubmitAssignmentViewModel submitAssignmentViewModel = this.mViewModel;
        boolean fileRequired;
        boolean turnedIn;
        boolean instructionsVisible;
        boolean attachmentsVisible;
        boolean notReviewed;
        boolean turnInEnabled;
        boolean statusVisible;
        String formattedDueDate;
        String title;
        String formattedCreateDate;
        String formattedTurnedInDate;
        int chipColor;
        boolean notGuardian;
        String fullName;
        String statusText;
        String responseText;
        String avatarUrl;
        String instructions;
        Boolean loading;
        String toolbarTitle;
        String comments;
        Boolean expanded;
        // 2047 covers bits 1 through 1024, every bit mDirtyFlags can hold; when none is set, the
        // else branch defaults all values and no view is written.
        if ((2047 & dirtyFlags) != 0) {
            // Each mask is one slot bit plus 256 (new view model) plus 1024 (initial bind), so
            // 1281 = 1 + 256 + 1024 for responseText. updateLiveDataRegistration moves slot 0's
            // observer to the current LiveData, or drops it when the view model or LiveData is
            // null, and the value then reads as null.
            if ((dirtyFlags & 1281) != 0) {
                MutableLiveData<String> responseLiveData = submitAssignmentViewModel != null ? submitAssignmentViewModel.responseText : null;
                updateLiveDataRegistration(0, responseLiveData);
                responseText = responseLiveData != null ? responseLiveData.getValue() : null;
            } else {
                responseText = null;
            }
            if ((dirtyFlags & 1282) != 0) {
                LiveData<Boolean> expandedLiveData = submitAssignmentViewModel != null ? submitAssignmentViewModel.expandedLiveData : null;
                updateLiveDataRegistration(1, expandedLiveData);
                expanded = expandedLiveData != null ? expandedLiveData.getValue() : null;
            } else {
                expanded = null;
            }
            // Slot 2, bit 4. A null status is not Pending, so the chip stays visible with null
            // text and the colorError background; only Reviewed gets teal60. For example, Reviewed
            // gives statusVisible true, the status's toString text and the teal60 color.
            long statusDirty = dirtyFlags & 1284;
            if (statusDirty != 0) {
                LiveData<SubmissionStatus> statusLiveData = submitAssignmentViewModel != null ? submitAssignmentViewModel.submissionStatusLiveData : null;
                updateLiveDataRegistration(2, statusLiveData);
                SubmissionStatus status = statusLiveData != null ? statusLiveData.getValue() : null;
                statusVisible = status != SubmissionStatus.Pending;
                boolean reviewed = status == SubmissionStatus.Reviewed;
                if (statusDirty != 0) {
                    dirtyFlags |= reviewed ? 16384 : 8192;
                }
                statusText = status != null ? status.toString() : null;
                if (reviewed) {
                    chipColor = ViewDataBinding.getColorFromResource(this.submitChip, R.color.teal60);
                } else {
                    chipColor = ViewDataBinding.getColorFromResource(this.submitChip, R.color.colorError);
                }
            } else {
                chipColor = 0;
                statusText = null;
                statusVisible = false;
            }
            // Slot 3, bit 8. A missing user counts as not a guardian, so notGuardian is true;
            // submissionCard and submissionActions get false from setVisible only when the user
            // reports isGuardian().
            if ((dirtyFlags & 1288) != 0) {
                LiveData<AuthServiceUser> userLiveData = submitAssignmentViewModel != null ? submitAssignmentViewModel.currentUserState : null;
                updateLiveDataRegistration(3, userLiveData);
                AuthServiceUser currentUser = userLiveData != null ? userLiveData.getValue() : null;
                notGuardian = !(currentUser != null ? currentUser.isGuardian() : false);
            } else {
                notGuardian = false;
            }
            // Slot 4, bit 16: the buttonTextLiveData value becomes the toolbar title.
            if ((dirtyFlags & 1296) != 0) {
                LiveData<String> titleLiveData = submitAssignmentViewModel != null ? submitAssignmentViewModel.buttonTextLiveData : null;
                updateLiveDataRegistration(4, titleLiveData);
                toolbarTitle = titleLiveData != null ? titleLiveData.getValue() : null;
            } else {
                toolbarTitle = null;
            }
            if ((dirtyFlags & 1312) != 0) {
                MutableLiveData<String> commentsLiveData = submitAssignmentViewModel != null ? submitAssignmentViewModel.comments : null;
                updateLiveDataRegistration(5, commentsLiveData);
                comments = commentsLiveData != null ? commentsLiveData.getValue() : null;
            } else {
                comments = null;
            }
            // Slot 6, bit 64. The boxed value goes to setVisible as is, so a null value reaches
            // the adapter unchanged.
            if ((dirtyFlags & 1344) != 0) {
                LiveData<Boolean> loadingLiveData = submitAssignmentViewModel != null ? submitAssignmentViewModel.loadingLiveData : null;
                updateLiveDataRegistration(6, loadingLiveData);
                loading = loadingLiveData != null ? loadingLiveData.getValue() : null;
            } else {
                loading = null;
            }
            // Slot 7, bit 128. One AssignmentUI feeds the teacher, the texts, the attachments and
            // the submission fields; with no assignment every string is null and fileRequired is
            // false.
            long assignmentDirty = dirtyFlags & 1408;
            if (assignmentDirty != 0) {
                LiveData<AssignmentUI> assignmentLiveData = submitAssignmentViewModel != null ? submitAssignmentViewModel.assignment : null;
                updateLiveDataRegistration(7, assignmentLiveData);
                AssignmentUI assignment = assignmentLiveData != null ? assignmentLiveData.getValue() : null;
                TeacherUI teacher;
                List<AttachmentUI> attachments;
                SubmissionUI submission;
                if (assignment != null) {
                    teacher = assignment.getTeacher();
                    instructions = assignment.getInstructions();
                    formattedDueDate = assignment.getFormattedDueDate();
                    attachments = assignment.getAttachments();
                    title = assignment.getTitle();
                    formattedCreateDate = assignment.getFormattedCreateDate();
                    fileRequired = assignment.getFileRequired();
                    submission = assignment.getSubmission();
                } else {
                    submission = null;
                    teacher = null;
                    instructions = null;
                    formattedDueDate = null;
                    attachments = null;
                    title = null;
                    formattedCreateDate = null;
                    fileRequired = false;
                }
                // Bit 4096 (file required) or 2048 (not required) is set only on the local
                // snapshot, for the required-file check after this block.
                if (assignmentDirty != 0) {
                    if (fileRequired) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                if (teacher != null) {
                    fullName = teacher.getFullName();
                    avatarUrl = teacher.getAvatarUrl();
                } else {
                    avatarUrl = null;
                    fullName = null;
                }
                // A null instructions string or attachment list is not treated as empty, so
                // instructionsVisible and attachmentsVisible come out true; only an empty string
                // or list gives false.
                boolean instructionsEmpty = instructions != null ? instructions.isEmpty() : false;
                boolean attachmentsEmpty = attachments != null ? attachments.isEmpty() : false;
                boolean reviewed;
                if (submission != null) {
                    formattedTurnedInDate = submission.getFormattedTurnedInDate();
                    reviewed = submission.getReviewed();
                    turnedIn = submission.getTurnedIn();
                } else {
                    turnedIn = false;
                    formattedTurnedInDate = null;
                    reviewed = false;
                }
                instructionsVisible = !instructionsEmpty;
                attachmentsVisible = !attachmentsEmpty;
                // notReviewed comes from the submission's own reviewed flag, not from
                // submissionStatusLiveData. With no submission it is true, and it drives the
                // visibility of submitButton and turnInButton.
                notReviewed = !reviewed;
            } else {
                turnedIn = false;
                avatarUrl = null;
                fullName = null;
                instructions = null;
                formattedDueDate = null;
                attachmentsVisible = false;
                title = null;
                formattedCreateDate = null;
                fileRequired = false;
                instructionsVisible = false;
                formattedTurnedInDate = null;
                notReviewed = false;
            }
            // Slot 9, bit 512. safeUnbox turns a null progress value into false, so the submit
            // text is enabled unless progressVisibleLiveData holds true. For example, null gives
            // enabled true and true gives enabled false.
            if ((dirtyFlags & 1792) != 0) {
                LiveData<Boolean> progressLiveData = submitAssignmentViewModel != null ? submitAssignmentViewModel.progressVisibleLiveData : null;
                updateLiveDataRegistration(9, progressLiveData);
                turnInEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(progressLiveData != null ? progressLiveData.getValue() : null));
            } else {
                turnInEnabled = false;
            }
        } else {
            turnInEnabled = false;
            turnedIn = false;
            instructions = null;
            avatarUrl = null;
            fullName = null;
            loading = null;
            expanded = null;
            comments = null;
            responseText = null;
            notGuardian = false;
            toolbarTitle = null;
            chipColor = 0;
            statusText = null;
            statusVisible = false;
            attachmentsVisible = false;
            fileRequired = false;
            instructionsVisible = false;
            notReviewed = false;
            formattedDueDate = null;
            title = null;
            formattedCreateDate = null;
            formattedTurnedInDate = null;
        }
        // Required-file hints show only while the file is required and not yet turned in
        boolean fileRequiredVisible = (dirtyFlags & 4096) != 0 ? !turnedIn : false;
        // Both conditions are checked again here because fileRequiredVisible starts from bit 4096
        // alone. For example, fileRequired true and turnedIn false give true for forwardArrow and
        // requiredLabel, while turnedIn true gives false.
        long assignmentChanged = dirtyFlags & 1408;
        if (assignmentChanged == 0 || !fileRequired) {
            fileRequiredVisible = false;
        }
        // Also reached when only bit 256 or 1024 is set, so an initial or replaced view model
        // refreshes these views even when the assignment is unchanged.
        if (assignmentChanged != 0) {
            BindingAdapters.setVisible(this.attachmentList, attachmentsVisible);
            BindingAdapters.setVisible(this.submitButton, notReviewed);
            BindingAdapters.setVisible(this.turnInButton, notReviewed);
            // Receives the teacher's avatar URL and full name, both null when the assignment has
            // no teacher.
            BindingAdapters.loadInitialsAvatar(this.avatarImage, avatarUrl, fullName, null, null, null);
            BindingAdapters.setVisible(this.forwardArrow, fileRequiredVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.turnedInDate, formattedCreateDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTeacherName, formattedDueDate);
            BindingAdapters.setVisible(this.instructionsText, instructionsVisible);
            BindingAdapters.setExpandableText(this.instructionsText, instructions);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.turnInText, fullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileRequired, title);
            BindingAdapters.setVisible(this.tvTurnedInDate, turnedIn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTurnedInDate, formattedTurnedInDate);
            BindingAdapters.setVisible(this.requiredLabel, fileRequiredVisible);
        }
        // Runs only on the initial-bind bit, so listeners and text watchers are attached once per
        // binding. Going by action, submitButton calls onUnSubmitButtonListener (id 6),
        // turnInButton calls submitAssignment (id 5) and submitText calls switchTurnInState (id
        // 4).
        if ((dirtyFlags & 1024) != 0) {
            // The submit button (Submit or Mark as done) turns the work in through id 6's file
            // check, the turn-in button refreshes the submit state (id 5), and the submit text
            // calls the turn-in toggle.
            this.submitButton.setOnClickListener(this.unsubmitClickListener);
            this.turnInButton.setOnClickListener(this.submitClickListener);
            this.submitText.setOnClickListener(this.turnInClickListener);
            // Attaches the inverse listeners as text watchers, so each edit writes back into the
            // view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSubmissionComments, null, null, null, this.etSubmissionCommentsAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSubmissionResponse, null, null, null, this.etSubmissionResponseAttrChanged);
            this.fileRequiredIcon.setOnClickListener(this.attachClickListener);
            this.simpleToolbar.setNavigationOnClickListener(this.navigationClickListener);
            this.backButton.setOnClickListener(this.backClickListener);
        }
        // turnInButton's label and the chip both show the status text, and the chip color is
        // applied even when statusVisible is false.
        if ((dirtyFlags & 1284) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.turnInButton, statusText);
            BindingAdapters.setVisible(this.submitChip, statusVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitChip, statusText);
            this.submitChip.setChipBackgroundColor(ColorStateList.valueOf(chipColor));
        }
        if ((dirtyFlags & 1792) != 0) {
            this.submitText.setEnabled(turnInEnabled);
        }
        // expanded is passed boxed, so a null value reaches setVisible for submitText and
        // tvQuestionTxt as null.
        if ((dirtyFlags & 1282) != 0) {
            BindingAdapters.setVisible(this.submitText, expanded);
            BindingAdapters.setVisible(this.tvQuestionTxt, expanded);
        }
        if ((dirtyFlags & 1312) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSubmissionComments, comments);
        }
        if ((dirtyFlags & 1281) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSubmissionResponse, responseText);
        }
        if ((dirtyFlags & 1288) != 0) {
            BindingAdapters.setVisible(this.submissionCard, notGuardian);
            BindingAdapters.setVisible(this.submissionActions, notGuardian);
        }
        if ((dirtyFlags & 1344) != 0) {
            BindingAdapters.setVisible(this.progress, loading);
        }
        if ((dirtyFlags & 1296) != 0) {
            this.simpleToolbar.setTitle(toolbarTitle);
        }
    }
}
