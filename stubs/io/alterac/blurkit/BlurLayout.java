// Stand-in for blurkit's BlurLayout (not served by any registry): a layout that would blur what lies
// behind it. The blur is a renderer's work and is not rebuilt; this lays out its children unblurred.
package io.alterac.blurkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurLayout extends FrameLayout {
    public BlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
