/*
 * Abstract binding for the form summary screen. It holds the toolbar back button, the questions
 * RecyclerView, the required label and the continue, skip and submit buttons, plus the
 * FormDetailsViewModel they show. A subclass supplies setViewModel and fills the views. Several
 * views are exposed under two names that point at one object, so code using either name sees the
 * same view.
 */
package app.forms.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.forms.details.FormDetailsViewModel;

public abstract class FormSummaryBinding extends ViewDataBinding {
    public final AppCompatImageButton backButton;
    public final ConstraintLayout rootLayout;
    public final MaterialButton continueButton;
    public final MaterialButton skipButton;
    public final AppCompatTextView privacyLink;
    public final AppCompatTextView requiredLabel;
    public final RecyclerView questionsList;
    public final MaterialButton submitButton;
    public final AppCompatTextView titleView;

    /** The same views under the names the details screen uses. */
    public final AppCompatTextView title;
    public final RecyclerView rvQuestions;
    public final AppCompatTextView requiredPendingLabel;

    public FormDetailsViewModel viewModel;

    public FormSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatImageButton backButton, ConstraintLayout bottomBar, ConstraintLayout rootLayout,
                              MaterialButton continueButton, MaterialButton skipButton, AppCompatTextView privacyPolicyLink,
                              AppCompatTextView requiredLabel, RecyclerView rvQuestions, MaterialButton submitButton,
                              AppCompatTextView title, ConstraintLayout toolbar) {
        // _localFieldCount tells the base class how many observed fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.rootLayout = rootLayout;
        this.continueButton = continueButton;
        this.skipButton = skipButton;
        this.privacyLink = privacyPolicyLink;
        this.requiredLabel = requiredLabel;
        // questionsList and rvQuestions, titleView and title, and requiredLabel and
        // requiredPendingLabel hold the same objects, so a change made through one name shows
        // through the other.
        this.questionsList = rvQuestions;
        this.submitButton = submitButton;
        this.titleView = title;
        this.title = title;
        this.rvQuestions = rvQuestions;
        this.requiredPendingLabel = requiredLabel;
    }

    public abstract void setViewModel(FormDetailsViewModel viewModel);
}
