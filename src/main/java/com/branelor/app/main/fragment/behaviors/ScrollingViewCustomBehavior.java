/*
 * Lays a scrolling child out under an AppBarLayout. Whenever the app bar changes, it also hooks an
 * elevation listener onto the child's descendant tagged with tag_scrolling_view. A RecyclerView
 * gets a ScrollingViewElevationListener and a NestedScrollView gets an ElevationScrollListener,
 * and both are given the app bar view.
 */
package com.branelor.app.main.fragment.behaviors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.granbyma.R;
import com.google.android.material.appbar.AppBarLayout;

import app.main.behaviors.ElevationScrollListener;
import app.main.behaviors.ScrollingViewElevationListener;

public class ScrollingViewCustomBehavior extends AppBarLayout.ScrollingViewBehavior {

    /**
     * Id of the tagged view that last got a listener; comparing against it stops a new listener
     * being attached on every dependency change.
     */
    public int trackedViewId = -1;
    public final float scrollDistance;
    public final String scrollingViewTag;

    public ScrollingViewCustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four density-independent pixels converted to pixels, e.g. 8 on a screen with density
        // 2.0.
        scrollDistance = 4f * context.getResources().getDisplayMetrics().density;
        scrollingViewTag = context.getString(R.string.tag_scrolling_view);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency){
        super.onDependentViewChanged(parent, child, dependency);
        View scrollingView = child.findViewWithTag(scrollingViewTag);
        if (scrollingView != null) {
            if (trackedViewId != scrollingView.getId()) {
                if (scrollingView instanceof RecyclerView) {
                    trackedViewId = scrollingView.getId();
                    RecyclerView recyclerView = (RecyclerView) scrollingView;
                    recyclerView.addOnScrollListener(new ScrollingViewElevationListener(this, dependency));
                } else if (scrollingView instanceof NestedScrollView) {
                    trackedViewId = scrollingView.getId();
                    NestedScrollView nestedScrollView = (NestedScrollView) scrollingView;
                    // setOnScrollChangeListener replaces any earlier listener, unlike
                    // addOnScrollListener above, which adds one more.
                    nestedScrollView.setOnScrollChangeListener(new ElevationScrollListener(dependency));
                }
            }
        }
        return false;
    }

}
