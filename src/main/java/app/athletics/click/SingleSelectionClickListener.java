package app.athletics.click;

import android.view.View;

import app.athletics.ui.AthleticsScoreScheduleUI;
import app.calendar.databinding.AthleticScoreCardBinding;
import app.calendar.viewmodel.AthleticsViewModel;

/**
 * Click on one of a game card's buttons, told apart by sourceId: 1 shares the game, 2 adds it to
 * the device calendar, 3 opens its address in maps. The view model hands each on to the screen.
 */
public final class SingleSelectionClickListener implements View.OnClickListener {
    public final Host host;
    public final int sourceId;

    public SingleSelectionClickListener(Host host, int sourceId) {
        this.host = host;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // host must be an AthleticScoreCardBinding, or the first click throws ClassCastException.
        AthleticScoreCardBinding binding = (AthleticScoreCardBinding) host;
        AthleticsViewModel viewModel = binding.viewModel;
        AthleticsScoreScheduleUI score = binding.athleticScore;
        // Nothing happens before both the view model and the game are bound.
        if (viewModel == null || score == null) {
            return;
        }
        // Any sourceId other than 1, 2 or 3 is ignored without error.
        switch (sourceId) {
            case 1:
                viewModel.share(score);
                break;
            case 2:
                viewModel.addToCalendar(score);
                break;
            case 3:
                viewModel.openMaps(score);
                break;
        }
    }

    /**
     * A marker with no methods; onClick relies on the cast to the card binding, not on this type.
     */
    public interface Host {
    }
}
