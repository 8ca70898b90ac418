// Stands in for the data binding library (androidx.databinding runtime), which no registry serves.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.branelor.granbyma.R;

import java.lang.ref.WeakReference;

/**
 * Base of the generated binding classes. A binding marks what changed in its dirty flags and calls
 * requestRebind(), which posts executePendingBindings() to the main looper; executeBindings() then
 * writes the variables into the views. The LiveData and Observable fields a binding reads are
 * registered per local field id and rebind the views when they change.
 */
public abstract class ViewDataBinding extends BaseObservable {

    /** The SDK version, read by generated code to guard calls added in later APIs. */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private static final String BINDING_TAG_PREFIX = "binding_";

    private final View mRoot;
    private final ObservedField[] mLocalFieldObservers;
    /**
     * The library builds this handler on the constructing thread's looper and throws
     * IllegalStateException if there is none; this stub always uses the main looper and never
     * checks.
     */
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            // From API 19 the library waits for a detached root to attach before binding; this
            // stub binds at once.
            executePendingBindings();
        }
    };
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private boolean mInLiveDataRegisterObserver;
    private LifecycleOwner mLifecycleOwner;
    private OnStartListener mOnStartListener;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservers = new ObservedField[localFieldCount];
    }

    /** Writes the variables into the views for the dirty flags that are set, and clears them. */
    protected abstract void executeBindings();

    /** True if some variable or observed field changed since the last executeBindings(). */
    public abstract boolean hasPendingBindings();

    /**
     * Called when the observed field at localFieldId changed (fieldId is the BR id, 0 for the whole
     * object or a LiveData value); returns true if the binding marked itself dirty.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Marks every expression dirty; bindings with variables override it. */
    public void invalidateAll() {
        requestRebind();
    }

    /** Sets the variable with this BR id; bindings with variables override it. */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * Observes the bound LiveData with this owner, and defers rebinding until the owner is started.
     * Without an owner, LiveData values are read when binding but their changes are not observed.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                mOnStartListener = new OnStartListener(this);
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (ObservedField field : mLocalFieldObservers) {
            if (field != null) {
                field.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    /** Runs executeBindings() now if anything is pending. */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Posts executePendingBindings() to the main looper, once, unless the owner is not started. */
    protected void requestRebind() {
        LifecycleOwner owner = mLifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return; // OnStartListener binds when the owner starts
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // From API 16 the library posts a Choreographer frame callback instead; this stub always
        // posts to the handler.
        mUIThreadHandler.post(mRebindRunnable);
    }

    /** Observes this LiveData as local field localFieldId (null stops observing); true if it changed. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        mInLiveDataRegisterObserver = true;
        try {
            return updateRegistration(localFieldId, observable, true);
        } finally {
            mInLiveDataRegisterObserver = false;
        }
    }

    /** Observes this Observable as local field localFieldId (null stops observing); true if it changed. */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        return updateRegistration(localFieldId, observable, false);
    }

    private boolean updateRegistration(int localFieldId, Object observable, boolean liveData) {
        ObservedField field = mLocalFieldObservers[localFieldId];
        if (observable == null) {
            if (field == null) {
                return false;
            }
            field.unregister();
            mLocalFieldObservers[localFieldId] = null;
            return true;
        }
        if (field != null) {
            if (field.mTarget == observable) {
                return false;
            }
            field.unregister();
        }
        field = liveData ? new LiveDataField(this, localFieldId) : new PropertyField(this, localFieldId);
        mLocalFieldObservers[localFieldId] = field;
        field.register(observable, mLifecycleOwner);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) {
            return; // the value is being read by executeBindings() already
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /** Tags the root view with this binding, so DataBindingUtil finds it again. */
    protected void setRootTag(View view) {
        view.setTag(R.id.dataBinding, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            view.setTag(R.id.dataBinding, this);
        }
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : (ViewDataBinding) view.getTag(R.id.dataBinding);
    }

    protected static int getColorFromResource(View view, int resourceId) {
        // Context.getColor needs API 23; the library falls back to Resources.getColor below it,
        // and this stub does not.
        return view.getContext().getColor(resourceId);
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    /**
     * Collects the views of a layout into an array of numBindings slots: the root tagged
     * {@code layout/<name>_0} goes to slot 0, views tagged {@code binding_N} to slot N, and views with
     * an id in viewsWithIds (view id to slot) to their slot.
     */
    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        // The includes argument is ignored here, while the library binds included layouts into
        // their slots.
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    /** The same for a layout inflated as several root views. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(root, bindings, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return; // already bound by another binding
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0 && isNumeric(tag, underscore + 1)) {
                index = Integer.parseInt(tag.substring(underscore + 1));
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX) && isNumeric(tag, BINDING_TAG_PREFIX.length())) {
            index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
        }
        if (index < 0 && viewsWithIds != null && view.getId() > 0) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static boolean isNumeric(String s, int start) {
        if (start >= s.length()) {
            return false;
        }
        for (int i = start; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Layouts included with a binding; the project's bindings include none, so it carries nothing. */
    protected static class IncludedLayouts {
    }

    /** One observed field: holds the binding weakly, so an observed object does not keep it alive. */
    private abstract static class ObservedField extends WeakReference<ViewDataBinding> {
        final int mLocalFieldId;
        Object mTarget;

        ObservedField(ViewDataBinding binding, int localFieldId) {
            super(binding);
            mLocalFieldId = localFieldId;
        }

        abstract void register(Object target, LifecycleOwner owner);

        abstract void unregister();

        void setLifecycleOwner(LifecycleOwner owner) {
        }

        void changed(Object sender, int fieldId) {
            ViewDataBinding binding = get();
            if (binding == null) {
                // The library also clears the listeners of collected bindings through a reference
                // queue; here one is dropped only when its target next changes.
                unregister();
            } else {
                binding.handleFieldChange(mLocalFieldId, sender, fieldId);
            }
        }
    }

    private static final class LiveDataField extends ObservedField implements Observer<Object> {
        LiveDataField(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        void register(Object target, LifecycleOwner owner) {
            mTarget = target;
            if (owner != null) {
                ((LiveData<?>) target).observe(owner, this);
            }
        }

        @Override
        void unregister() {
            if (mTarget != null) {
                ((LiveData<?>) mTarget).removeObserver(this);
                mTarget = null;
            }
        }

        @Override
        void setLifecycleOwner(LifecycleOwner owner) {
            if (mTarget != null) {
                LiveData<?> liveData = (LiveData<?>) mTarget;
                liveData.removeObserver(this);
                if (owner != null) {
                    liveData.observe(owner, this);
                }
            }
        }

        @Override
        public void onChanged(Object value) {
            changed(mTarget, 0);
        }
    }

    private static final class PropertyField extends ObservedField {
        private final Observable.OnPropertyChangedCallback mCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (sender == mTarget) {
                    changed(sender, propertyId);
                }
            }
        };

        PropertyField(ViewDataBinding binding, int localFieldId) {
            super(binding, localFieldId);
        }

        @Override
        void register(Object target, LifecycleOwner owner) {
            mTarget = target;
            ((Observable) target).addOnPropertyChangedCallback(mCallback);
        }

        @Override
        void unregister() {
            if (mTarget != null) {
                ((Observable) mTarget).removeOnPropertyChangedCallback(mCallback);
                mTarget = null;
            }
        }
    }

    /** Binds what became pending while the lifecycle owner was not started. */
    private static final class OnStartListener implements DefaultLifecycleObserver {
        private final WeakReference<ViewDataBinding> mBinding;

        OnStartListener(ViewDataBinding binding) {
            mBinding = new WeakReference<>(binding);
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            ViewDataBinding binding = mBinding.get();
            if (binding != null) {
                binding.executePendingBindings();
            }
        }
    }
}
