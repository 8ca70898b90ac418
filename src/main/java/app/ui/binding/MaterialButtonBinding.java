/*
 * Abstract binding base that holds the MaterialButton and the count value shared with its
 * generated subclass. The subclass implements setCount and pushes the value to the button.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class MaterialButtonBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final MaterialButton button;
    public int count;

    static {
        DEFAULT_VALUE = 0;
    }

    public MaterialButtonBinding(Object component, View rootView, int bindingIndex, MaterialButton button) {
        super(component, rootView, bindingIndex);
        this.button = button;
    }

    public abstract void setCount(int count);

    /**
     * Inflates the staff_detail_button layout with no parent and without attaching, so the caller
     * must add the root view itself.
     */
    public static MaterialButtonBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.branelor.granbyma.R.layout.staff_detail_button, null, false);
    }
}
