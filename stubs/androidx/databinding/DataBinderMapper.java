// Stands in for the data binding library (androidx.databinding runtime), which no registry serves.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout to its binding class. Each module's generated DataBinderMapperImpl extends this and
 * names the mappers of the modules it depends on in collectDependencies.
 */
public abstract class DataBinderMapper {
    /** The binding for a layout inflated as one root view, or null if this mapper lacks the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The binding for a merge layout inflated as several root views, or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id for a root tag such as {@code layout/name_0}, or 0 if this mapper lacks it. */
    public abstract int getLayoutId(String tag);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
