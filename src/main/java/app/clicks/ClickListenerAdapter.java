package app.clicks;

import android.view.View;

/**
 * Adapts a View click into a ClickHandler call; the click type passed to the handler is always 1.
 */
public final class ClickListenerAdapter implements View.OnClickListener {

    public final ClickHandler clickHandler;

    public ClickListenerAdapter(ClickHandler clickHandler, int clickType) {
        this.clickHandler = clickHandler;
    }

    @Override
    public void onClick(View source) {
        // The listener id is always reported as 1; the constructor's id is not kept.
        clickHandler.onViewClicked(1, source);
    }

    /**
     * Receives every click from the adapter, together with the view that was clicked.
     */
    public interface ClickHandler {
        void onViewClicked(int clickType, View source);
    }

}
