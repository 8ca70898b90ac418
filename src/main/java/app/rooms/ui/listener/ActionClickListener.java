/*
 * Forwards a view click to its ActionHandler together with the fixed action id given at
 * construction, so one handler can tell several clickable views apart by id.
 */
package app.rooms.ui.listener;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final ActionHandler handler;

    public ActionClickListener(ActionHandler actionHandler, int actionId) {
        this.handler = actionHandler;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View view) {
        this.handler.onAction(this.actionId, view);
    }

    public interface ActionHandler {
        void onAction(int actionId, View view);
    }
}
