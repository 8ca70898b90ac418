/*
 * Declares the binding for one athletics list card. Its public fields hold the views resolved from
 * the layout, and the two abstract setters receive the row's UI model and the view model. The
 * generated subclass turns those values into view state. inflate() goes through DataBindingUtil,
 * so the layout's binding class is created and linked to the inflated views in one step.
 */
package app.calendar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;

import com.google.android.material.button.MaterialButton;

import app.athletics.ui.AthleticsScoreScheduleUI;
import app.calendar.viewmodel.AthleticsViewModel;

public abstract class AthleticScoreCardBinding extends ViewDataBinding {
    /**
     * Fixed at 0 by the static block below.
     */
    public static final int DEFAULT_VALUE;
    /**
     * The last values passed to the two setters; the subclass reads athleticScore each time it
     * rebinds the card.
     */
    public AthleticsViewModel viewModel;
    public AthleticsScoreScheduleUI athleticScore;
    public final MaterialButton actionButton;
    public final MaterialButton coachButton;
    public final MaterialButton everyoneButton;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout scoreContainer;
    public final ImageView arrowImage;
    public final LinearLayout athleticsScoreList;
    public final TextView addressText;
    public final TextView awayNameText;
    public final TextView awayScoreText;
    public final TextView dateText;
    public final TextView homeNameText;
    public final TextView homeScoreText;
    public final TextView timeText;
    public final TextView notesText;
    // The same views under the names the list row code reads: the part that opens with the card
    // (score lines and buttons) and the title line.
    public final ConstraintLayout groupButtons;
    public final TextView tvTitle;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Stores the row and schedules a rebind. The subclass dereferences this row on its very first
     * binding pass, so it must be set before that pass runs.
     */
    public abstract void setAthleticScore(AthleticsScoreScheduleUI athleticsScoreScheduleUi);

    public abstract void setViewModel(AthleticsViewModel athleticsViewModel);

    /**
     * Views arrive in the order the subclass casts them from its bindings array. scoreContainer
     * and notesText are each assigned to two fields, so both names always point to the same view
     * object.
     */
    public AthleticScoreCardBinding(Object obj, View view, int i, MaterialButton actionButton, MaterialButton coachButton, MaterialButton everyoneButton, ConstraintLayout rootLayout, ConstraintLayout scoreContainer, ImageView arrowImage, LinearLayout athleticsScoreList, TextView addressText, TextView awayNameText, TextView awayScoreText, TextView dateText, TextView homeNameText, TextView homeScoreText, TextView timeText, TextView notesText, View divider) {
        super(obj, view, i);
        this.actionButton = actionButton;
        this.coachButton = coachButton;
        this.everyoneButton = everyoneButton;
        this.rootLayout = rootLayout;
        this.scoreContainer = scoreContainer;
        this.arrowImage = arrowImage;
        this.athleticsScoreList = athleticsScoreList;
        this.addressText = addressText;
        this.awayNameText = awayNameText;
        this.awayScoreText = awayScoreText;
        this.dateText = dateText;
        this.homeNameText = homeNameText;
        this.homeScoreText = homeScoreText;
        this.timeText = timeText;
        this.notesText = notesText;
        this.groupButtons = scoreContainer;
        this.tvTitle = notesText;
    }

    /**
     * Inflates athletics_list_item with the usual LayoutInflater rule for attachToRoot: passing
     * false with a non-null root uses root only for layout params, as list rows need.
     */
    public static AthleticScoreCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.athletics_list_item, root, attachToRoot);
    }
}
