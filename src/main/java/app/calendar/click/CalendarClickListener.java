/*
 * Forwards each click to a ClickHandler along with the callback id fixed at construction, so one
 * handler can serve several listeners and tell them apart by that id.
 */
package app.calendar.click;

import android.view.View;

public final class CalendarClickListener implements View.OnClickListener {

    public final ClickHandler handler;
    public final int callbackId;

    public CalendarClickListener(
            ClickHandler handler,
            int callbackId) {
        this.handler = handler;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(View view) {
        handler.onViewClick(callbackId, view);
    }

    public interface ClickHandler {
        void onViewClick(int id, View view);
    }
}
