/*
 * A thin ViewDataBinding base that only forwards the binding component, root view and
 * observed-field count to the library constructor.
 */
package app.forms.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public ViewBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
