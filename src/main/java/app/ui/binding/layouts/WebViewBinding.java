/*
 * Binds the in-app browser layout. mapBindings fills a four-slot array with the root
 * ConstraintLayout, the app bar, the toolbar and the web view, and the base class keeps the
 * toolbar and web view. The constructor needs sViewsWithIds filled first; its static block appears
 * later in the file, but class initialization runs it before any constructor call.
 */
package app.ui.binding.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.branelor.granbyma.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public class WebViewBinding extends WebViewBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public WebViewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, null, sViewsWithIds));
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppBarLayout) bindings[1], (MaterialToolbar) bindings[2], (WebView) bindings[3]);
        dirtyFlags = -1;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Runs after dirtyFlags is set to 1 under the lock, so the scheduled pass finds a pending
        // binding; executeBindings then sets it back to 0.
        requestRebind();
    }

    static {
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.wv_web_view_fragment, 3);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int variableId) {
        return false;
    }
}
