/*
 * Abstract binding base for the subscribe screen. Of the views passed to the constructor, only the
 * done button and the list are kept as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class SubscribeBaseBinding extends ViewDataBinding {
    public static final int NONE;
    public final MaterialButton button;
    public final RecyclerView recyclerView;

    static {
        NONE = 0;
    }

    public SubscribeBaseBinding(Object obj, View view, int i, MaterialButton materialButton, RecyclerView recyclerView2, TextView textView) {
        super(obj, view, i);
        this.button = materialButton;
        this.recyclerView = recyclerView2;
    }
}
