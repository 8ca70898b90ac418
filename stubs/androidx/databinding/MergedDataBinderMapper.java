// Stands in for the data binding library (androidx.databinding runtime), which no registry serves.
package androidx.databinding;

import android.util.Log;
import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Asks each added mapper in turn. Adding a mapper adds its dependencies too, each mapper class once.
 * Mappers added by name are loaded when first needed, and only if their class is present.
 */
public class MergedDataBinderMapper extends DataBinderMapper {
    private static final String TAG = "MergedDataBinderMapper";

    private final Set<Class<? extends DataBinderMapper>> mExistingMappers = new HashSet<>();
    private final List<DataBinderMapper> mMappers = new CopyOnWriteArrayList<>();
    private final List<String> mFeatureBindingMappers = new CopyOnWriteArrayList<>();

    public void addMapper(DataBinderMapper mapper) {
        if (mExistingMappers.add(mapper.getClass())) {
            mMappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    /** Adds the mapper {@code <packageName>.DataBinderMapperImpl} by name. */
    protected void addMapper(String packageName) {
        mFeatureBindingMappers.add(packageName + ".DataBinderMapperImpl");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        if (loadFeatures()) {
            return getDataBinder(bindingComponent, view, layoutId);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding result = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (result != null) {
                return result;
            }
        }
        if (loadFeatures()) {
            return getDataBinder(bindingComponent, view, layoutId);
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mMappers) {
            int result = mapper.getLayoutId(tag);
            if (result != 0) {
                return result;
            }
        }
        if (loadFeatures()) {
            return getLayoutId(tag);
        }
        return 0;
    }

    /** Adds the mappers named by addMapper(String) whose classes are present; true if any was new. */
    private boolean loadFeatures() {
        boolean found = false;
        for (String name : mFeatureBindingMappers) {
            try {
                Class<?> mapperClass = Class.forName(name);
                if (DataBinderMapper.class.isAssignableFrom(mapperClass)) {
                    // The name is dropped before the mapper is built, so one that fails to
                    // construct is never retried; the library drops it only once the mapper is
                    // added.
                    mFeatureBindingMappers.remove(name);
                    int before = mMappers.size();
                    addMapper((DataBinderMapper) mapperClass.getDeclaredConstructor().newInstance());
                    // The library reports any mapper it loads; this counts only a class not
                    // already added.
                    found |= mMappers.size() > before;
                }
            } catch (ClassNotFoundException ignored) {
                // not in this build
            } catch (ReflectiveOperationException e) {
                Log.e(TAG, "unable to add mapper " + name, e);
            }
        }
        return found;
    }
}
