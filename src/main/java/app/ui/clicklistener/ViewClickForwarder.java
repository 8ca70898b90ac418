/*
 * Click listener that forwards every click to its ClickCallback as onActionSelected(1, view); the
 * index passed to the constructor is not stored.
 */
package app.ui.clicklistener;

import android.view.View;

public final class ViewClickForwarder implements View.OnClickListener {
    public final ClickCallback callback;

    public ViewClickForwarder(final ClickCallback callback,
                              final int index) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        callback.onActionSelected(1,view);
    }

    public interface ClickCallback{
        void onActionSelected(int position,View view);
    }
}
