/*
 * Holds a recycler list and the text shown in its place, both passed in by the subclass. There are
 * no bound variables, so callers work with the two views directly.
 */
package app.documents.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

public abstract class RecyclerBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final MaterialTextView emptyText;
    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, MaterialTextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
