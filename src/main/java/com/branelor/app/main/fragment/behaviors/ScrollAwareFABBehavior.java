/*
 * Hides an ExtendedFloatingActionButton while content is scrolled forward and shows it again when
 * content is scrolled back. It does this by reacting to the nested scroll events that
 * CoordinatorLayout forwards to the button's behavior. onStartNestedScroll accepts only vertical
 * scrolls, so onNestedScroll sees only those.
 */
package com.branelor.app.main.fragment.behaviors;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class ScrollAwareFABBehavior extends CoordinatorLayout.Behavior<ExtendedFloatingActionButton> {

    public ScrollAwareFABBehavior() {
        super();
    }

    /**
     * Needed when the behavior is set from a layout attribute, because CoordinatorLayout then
     * creates it reflectively through this signature.
     */
    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isFrameLayout(View dependency) {
        return dependency instanceof FrameLayout;
    }

    /**
     * Returning true for any FrameLayout sibling makes CoordinatorLayout lay the button out after
     * that sibling.
     */
    @Override
    public boolean layoutDependsOn(@NonNull final CoordinatorLayout parent, @NonNull final ExtendedFloatingActionButton child, @NonNull final View dependency) {
        return isFrameLayout(dependency);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull final CoordinatorLayout coordinatorLayout, @NonNull final ExtendedFloatingActionButton child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return isVerticalScrollAxis(axes);
    }

    /**
     * Requires exactly the vertical flag, so a scroll that reports both axes (value 3) is
     * rejected.
     */
    public boolean isVerticalScrollAxis(int axes) {
        return axes == View.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull ExtendedFloatingActionButton child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // Switch the button's state depending on the scroll direction
        if (dyConsumed > 0) {
            child.hide(new ExtendedFloatingActionButton.OnChangedCallback() {
                @Override
                public void onHidden(ExtendedFloatingActionButton extendedFab) {
                    // Keep the button INVISIBLE rather than GONE so nested scroll events still reach it
                    extendedFab.setVisibility(View.INVISIBLE);
                }
            });
        } else if(dyConsumed < 0) {
            // A negative dyConsumed means the content moved back toward its start; zero matches
            // neither branch, so the button keeps its current state.
            child.show();
        }
    }
}
