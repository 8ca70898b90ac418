/*
 * Sets a view's elevation to the behavior's scrollDistance while a RecyclerView scrolls toward its
 * end, and back to 0 when an upward scroll reaches the top.
 */
package app.main.behaviors;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branelor.app.main.fragment.behaviors.ScrollingViewCustomBehavior;

public class ScrollingViewElevationListener extends RecyclerView.OnScrollListener {
    public final ScrollingViewCustomBehavior behavior;
    public final View view;

    public ScrollingViewElevationListener(ScrollingViewCustomBehavior behavior, View view) {
        this.behavior = behavior;
        this.view = view;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int x, int y) {
        // y is the scroll delta, not a position. A delta of zero changes nothing.
        if(y > 0) {
            View view = this.view;
            if(view.getElevation() != behavior.scrollDistance) {
                this.view.setElevation(this.behavior.scrollDistance);
                return;
            }
        }

        // The reset happens only on an upward scroll that leaves the vertical offset at 0.
        // Stopping at an offset of 40 keeps the raised elevation.
        if(y < 0 && !(recyclerView.computeVerticalScrollOffset() != 0)) {
            View view = this.view;
            if(view.getElevation() != 0.0f) {
                this.view.setElevation(0.0f);
                return;
            }
        }
    }
}
