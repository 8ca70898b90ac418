// Stands in for the data binding library (androidx.databinding adapters), which no registry serves.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

/** The binding adapter for CompoundButton's checked state. */
public class CompoundButtonBindingAdapter {
    /** Sets the state only if it differs, so the change listener is not called for nothing. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
