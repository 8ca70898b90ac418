/*
 * Raises a view's elevation to 20 when its NestedScrollView is scrolled below the top and resets
 * it to 0 when the scroll returns to y=0.
 */
package app.main.behaviors;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public final class ElevationScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final View view;

    public ElevationScrollListener(View view) {
        this.view = view;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldX, int oldY) {
        View view = this.view;
        // For example, y=150 sets the elevation to 20, and a later y=80 changes nothing because it
        // is already 20.
        if(y > 0) {
            if(view.getElevation() != 20.0f) {
                view.setElevation(20.0f);
                return;
            }
        }

        if(y == 0) {
            if(view.getElevation() != 0.0f) {
                view.setElevation(0.0f);
                return;
            }
        }
    }
}
