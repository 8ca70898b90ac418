/*
 * Abstract base for a two-text binding that stores the title, subtitle and divider views given by
 * the subclass as final public fields, after passing the component, root view and field count to
 * ViewDataBinding.
 */
package app.ui.binding.layouts;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBindingBase extends ViewDataBinding {

    public static final int viewIndex = 0;
    public final View dividerView;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    public TextPairBindingBase(Object obj, View view, int i,
                                  AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2,
                                  View view2) {
        super(obj, view, i);
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.dividerView = view2;
    }
}
