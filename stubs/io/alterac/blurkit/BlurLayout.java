// Stands in for BlurKit's BlurLayout (io.alterac.blurkit), which no registry serves: the code uses it only as
// a FrameLayout, so this one draws its children without the blur.
package io.alterac.blurkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A FrameLayout under BlurKit's name. */
public class BlurLayout extends FrameLayout {
    public BlurLayout(Context context) {
        super(context);
    }

    public BlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
