/*
 * Abstract base for the wait-progress binding that forwards only the component, root view and
 * field count to ViewDataBinding.
 */
package app.ui.binding.layouts;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.core_ui.customviews.WaitProgress;

public abstract class WaitProgressBindingBase extends ViewDataBinding {
    public WaitProgressBindingBase(Object obj, View view, int i, WaitProgress waitProgress) {
        super(obj, view, i);
    }
}
