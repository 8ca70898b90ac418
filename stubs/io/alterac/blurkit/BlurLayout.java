// Stands in for BlurKit (io.alterac.blurkit), which no registry serves: the app uses BlurLayout only
// as the FrameLayout that holds its menus, so no blur is drawn.
package io.alterac.blurkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurLayout extends FrameLayout {

    public BlurLayout(Context context) {
        super(context);
    }

    public BlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
