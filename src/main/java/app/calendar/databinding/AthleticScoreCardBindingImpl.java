/*
 * Fills one athletics card from an AthleticsScoreScheduleUI row. Setters store the row or view
 * model, set a dirty bit and request a rebind; executeBindings() then takes the bits under the
 * lock, derives texts and visibilities from the row, and writes them to the views. Bit 1 means the
 * row changed, bit 2 the view model changed, and bit 4 marks the first full bind. All
 * row-dependent work runs when bit 1 or bit 4 is set (mask 5). The three buttons send their clicks
 * back through this object as the SingleSelectionClickListener host, each listener tagged with its
 * own id.
 */
package app.calendar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;
import com.google.android.material.button.MaterialButton;

import app.athletics.click.SingleSelectionClickListener;
import app.athletics.ui.AthleticsScoreLineUI;
import app.athletics.ui.AthleticsScoreScheduleUI;
import app.calendar.viewmodel.AthleticsViewModel;
import app.calendar.viewmodel.TitleSubtitleUpdater;
import app.calendar.ui.UtilsKt;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class AthleticScoreCardBindingImpl extends AthleticScoreCardBinding implements SingleSelectionClickListener.Host {
    /**
     * Maps layout ids that have no binding expression to their slot in the bindings array;
     * R.id.view lands in slot 15 and is passed up as the divider.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-change bits, guarded by this object's lock; executeBindings() reads and clears them
     * together.
     */
    public long mDirtyFlags;
    /**
     * Built once in the constructor. The ids 2, 1 and 3 let the host tell the action, everyone and
     * coach buttons apart.
     */
    public final View.OnClickListener mboundView1;
    public final View.OnClickListener mboundView2;
    public final View.OnClickListener mboundView3;

    static {
        sViewsWithIds.put(R.id.view, 15);
    }

    public AthleticScoreCardBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // The layout has 16 binding slots: 0 to 14 come from the layout's bound views, and 15 is
        // the divider registered in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 16, null, sViewsWithIds));
    }

    private AthleticScoreCardBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (MaterialButton) bindings[13], (MaterialButton) bindings[14], (MaterialButton) bindings[12], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[11], (ImageView) bindings[3], (LinearLayout) bindings[1], (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[5], (View) bindings[15]);
        this.mDirtyFlags = -1;
        // Bound views carry binding tags from the layout; those tags are cleared once the views
        // have been resolved.
        this.actionButton.setTag(null);
        this.coachButton.setTag(null);
        this.everyoneButton.setTag(null);
        this.rootLayout.setTag(null);
        this.scoreContainer.setTag(null);
        this.arrowImage.setTag(null);
        this.athleticsScoreList.setTag(null);
        this.addressText.setTag(null);
        this.awayNameText.setTag(null);
        this.awayScoreText.setTag(null);
        this.dateText.setTag(null);
        this.homeNameText.setTag(null);
        this.homeScoreText.setTag(null);
        this.timeText.setTag(null);
        this.notesText.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        view.setTag(R.id.dataBinding, this);
        this.mboundView1 = new SingleSelectionClickListener(this, 2);
        this.mboundView2 = new SingleSelectionClickListener(this, 1);
        this.mboundView3 = new SingleSelectionClickListener(this, 3);
        // Starts with only bit 4 set, so the first pass wires the click listeners and binds every
        // row-dependent view.
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // app.calendar.databinding.AthleticScoreCardBinding
    public void setAthleticScore(AthleticsScoreScheduleUI athleticsScoreScheduleUi) {
        this.athleticScore = athleticsScoreScheduleUi;
        synchronized (this) {
            // Bit 1 makes the next pass redo all row-dependent views (mask 5). It does not redo
            // the click listeners, which need bit 4.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override // app.calendar.databinding.AthleticScoreCardBinding
    public void setViewModel(AthleticsViewModel athleticsViewModel) {
        this.viewModel = athleticsViewModel;
        synchronized (this) {
            // Bit 2 marks the view model. No step in executeBindings() tests this bit, so
            // replacing the view model alone changes no view.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so a change made during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AthleticsScoreScheduleUI scoreUi = this.athleticScore;
        // Non-zero when the row changed or when this is the first bind.
        long scoreDirty = dirtyFlags & 5;
        String awayTeam;
        String homeScore;
        String address;
        boolean isVersus;
        int addressVisibility;
        int containerVisibility;
        String date;
        String awayScore;
        String homeTeam;
        int arrowRotation;
        String time;
        if (scoreDirty != 0) {
            String day;
            String month;
            boolean isSelected;
            // A null row leaves every text null and both flags false.
            if (scoreUi != null) {
                awayTeam = scoreUi.awayTeam;
                day = scoreUi.day;
                month = scoreUi.month;
                isSelected = scoreUi.isSelected;
                homeScore = scoreUi.homeScore;
                address = scoreUi.address;
                time = scoreUi.time;
                isVersus = scoreUi.isVersus;
                homeTeam = scoreUi.homeTeam;
                awayScore = scoreUi.awayScore;
            } else {
                isVersus = false;
                homeTeam = null;
                awayScore = null;
                address = null;
                time = null;
                homeScore = null;
                day = null;
                month = null;
                awayTeam = null;
                isSelected = false;
            }
            if (scoreDirty != 0) {
                // Each branch taken here is recorded as an extra local bit. Of these, only 256 (a
                // versus game) is tested again, by the showScores step below.
                dirtyFlags |= isSelected ? 4096 : 2048;
            }
            if ((dirtyFlags & 5) != 0) {
                if (isVersus) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= isSelected ? 16 : 8;
            }
            // Joins month and day with a space: month "Oct" and day "12" give "Oct 12".
            // String.format prints a null part as "null".
            date = String.format("%s %s", month, day);
            // A selected row expands. isSelected true gives VISIBLE (0) for the score container
            // and a 180 degree arrow; false gives GONE (8) and 0 degrees.
            containerVisibility = isSelected ? 0 : 8;
            arrowRotation = isSelected ? 180 : 0;
            boolean addressEmpty;
            // Only a non-null empty address counts as empty. A null address keeps addressEmpty
            // false, so the address view stays VISIBLE with no text.
            if (address != null) {
                addressEmpty = address.isEmpty();
            } else {
                addressEmpty = false;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= addressEmpty ? 1024 : 512;
            }
            if (addressEmpty) {
                addressVisibility = 8;
            } else {
                addressVisibility = 0;
            }
        } else {
            arrowRotation = 0;
            date = null;
            homeTeam = null;
            awayScore = null;
            addressVisibility = 0;
            address = null;
            time = null;
            homeScore = null;
            containerVisibility = 0;
            awayTeam = null;
            isVersus = false;
        }
        // Separate team and score texts are shown only for single-line versus games
        boolean showScores;
        // Bit 256 is set above only for a versus game, and a multi-line row then turns the
        // separate scores off. Example: isVersus true and multiLine false give showScores true and
        // scoresVisibility VISIBLE (0).
        if ((dirtyFlags & 256) != 0) {
            showScores = !(scoreUi != null ? scoreUi.multiLine : false);
        } else {
            showScores = false;
        }
        long versusDirty = dirtyFlags & 5;
        int scoresVisibility;
        if (versusDirty != 0) {
            // A game that is not a versus game always hides the two team texts and the two score
            // texts.
            if (!isVersus) {
                showScores = false;
            }
            if (versusDirty != 0) {
                dirtyFlags |= showScores ? 64 : 32;
            }
            if (!showScores) {
                scoresVisibility = 8;
            } else {
                scoresVisibility = 0;
            }
        } else {
            scoresVisibility = 0;
        }
        // Listeners are set only on the first bind; they never change, so later row changes skip
        // this step.
        if ((dirtyFlags & 4) != 0) {
            this.actionButton.setOnClickListener(this.mboundView1);
            this.coachButton.setOnClickListener(this.mboundView3);
            this.everyoneButton.setOnClickListener(this.mboundView2);
        }
        if ((dirtyFlags & 5) != 0) {
            this.coachButton.setVisibility(addressVisibility);
            this.scoreContainer.setVisibility(containerVisibility);
            LinearLayout layout = this.athleticsScoreList;
            // These checks throw when no row has been set. setAthleticScore must therefore run
            // before any pass with bit 1 or bit 4 set, including the first pass.
            Intrinsics.checkNotNullParameter(layout, "view");
            Intrinsics.checkNotNullParameter(scoreUi, "athleticScore");
            // Clearing first stops a recycled card from keeping the previous row's lines.
            layout.removeAllViews();
            List<AthleticsScoreLineUI> scoreLines = scoreUi.scoreLines;
            // An empty line list hides the container; otherwise each line becomes its own
            // single-line TextView.
            if (!scoreLines.isEmpty()) {
                layout.setVisibility(0);
                for (AthleticsScoreLineUI line : scoreLines) {
                    TextView lineView = new TextView(layout.getContext());
                    lineView.setText(line.text);
                    lineView.setMaxLines(1);
                    lineView.setTextAppearance(R.style.TextAppearance_Branelor_Body1);
                    // Full width (-1, MATCH_PARENT) and content height (-2, WRAP_CONTENT).
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                    int marginStart = params.getMarginStart();
                    // A new TextView has no layout params yet, so the top margin resolves to 0.
                    // The bottom margin is 8 dp, converted by dpToPx.
                    ViewGroup.LayoutParams layoutParams = lineView.getLayoutParams();
                    ViewGroup.MarginLayoutParams marginParams;
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    } else {
                        marginParams = null;
                    }
                    params.setMargins(marginStart, marginParams == null ? 0 : marginParams.topMargin, params.getMarginEnd(),
                            UtilsKt.dpToPx(8));
                    lineView.setLayoutParams(params);
                    // 2 is TEXT_ALIGNMENT_TEXT_START.
                    lineView.setTextAlignment(2);
                    layout.addView(lineView);
                }
            } else {
                layout.setVisibility(8);
            }
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, address);
            this.addressText.setVisibility(addressVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awayNameText, awayTeam);
            this.awayNameText.setVisibility(scoresVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.awayScoreText, awayScore);
            this.awayScoreText.setVisibility(scoresVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, date);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeNameText, homeTeam);
            this.homeNameText.setVisibility(scoresVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeScoreText, homeScore);
            this.homeScoreText.setVisibility(scoresVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, time);
            TextView notesView = this.notesText;
            Intrinsics.checkNotNullParameter(notesView, "view");
            Intrinsics.checkNotNullParameter(scoreUi, "athleticScore");
            boolean versus = scoreUi.isVersus;
            // A multi-line versus row shows "Home  vs  Away" in the notes view, centered (4,
            // TEXT_ALIGNMENT_CENTER). This happens only when both team names are non-empty; if
            // either name is missing, the notes view is GONE.
            if (versus && scoreUi.multiLine) {
                String home = scoreUi.homeTeam;
                if (home != null && home.length() != 0) {
                    String away = scoreUi.awayTeam;
                    if (away != null && away.length() != 0) {
                        notesView.setTextAlignment(4);
                        String versusText = String.format("%s  vs  %s", Arrays.copyOf(new Object[]{scoreUi.homeTeam, scoreUi.awayTeam}, 2));
                        Intrinsics.checkNotNullExpressionValue(versusText, "java.lang.String.format(format, *args)");
                        notesView.setText(versusText);
                        // Posting queues the updater on the view's message queue, so it runs after
                        // this binding pass returns, using the row it captured.
                        notesView.post(new TitleSubtitleUpdater(notesView, scoreUi));
                        notesView.setVisibility(0);
                    } else {
                        notesView.setVisibility(8);
                    }
                } else {
                    notesView.setVisibility(8);
                }
            } else {
                int notesVisibility;
                // A row that is not a versus game shows its notes start-aligned when they are
                // non-empty. Single-line versus rows, and rows without notes, hide the notes view.
                if (!versus) {
                    String notes = scoreUi.notes;
                    if (notes != null && notes.length() != 0) {
                        notesView.setText(scoreUi.notes);
                        notesView.setTextAlignment(2);
                        notesVisibility = 0;
                    } else {
                        notesVisibility = 8;
                    }
                } else {
                    notesVisibility = 8;
                }
                notesView.setVisibility(notesVisibility);
                if (!scoreUi.isVersus) {
                    String notes = scoreUi.notes;
                    if (notes != null && notes.length() != 0) {
                        String currentNotes = scoreUi.notes;
                        if (currentNotes != null && currentNotes.length() != 0) {
                            notesView.setText(scoreUi.notes);
                            notesView.setTextAlignment(2);
                            notesView.setVisibility(0);
                        } else {
                            notesView.setVisibility(8);
                        }
                    } else {
                        notesView.setVisibility(8);
                    }
                } else {
                    notesView.setVisibility(8);
                }
            }
            // View.setRotation exists only from API 11, hence the version check.
            if (ViewDataBinding.SDK_INT >= 11) {
                this.arrowImage.setRotation(arrowRotation);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is pending, including bit 2.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // The parent was given 0 observed-field slots, so no field or LiveData is registered and
        // nothing reaches this method.
        return false;
    }
}
