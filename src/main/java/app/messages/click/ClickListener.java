/*
 * Forwards each click on a view to its Callback as handleClick(1, view), so the callback can react
 * to taps without being a click listener itself.
 */
package app.messages.click;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public final Callback callback;

    public ClickListener(Callback callback, int sourceId) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.handleClick(1, v);
    }

    public interface Callback {
        void handleClick(int sourceId, View v);
    }
}
