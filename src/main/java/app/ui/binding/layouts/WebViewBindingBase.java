/*
 * Abstract base for the browser binding that stores the toolbar and web view from the subclass as
 * final fields; the app bar is passed in but not kept.
 */
package app.ui.binding.layouts;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class WebViewBindingBase extends ViewDataBinding {
    public final MaterialToolbar toolbar;
    public final WebView webView;
    /** The web view under the name the in-app browser screen reads. */
    public final WebView wvWebViewFragment;

    public WebViewBindingBase(Object obj, View view, int i,
                                 AppBarLayout appBarLayout, MaterialToolbar materialToolbar,
                                 WebView webView2) {
        super(obj, view, i);
        this.toolbar = materialToolbar;
        this.webView = webView2;
        // Same instance as webView, so either field reaches the one WebView.
        this.wvWebViewFragment = webView2;
    }
}
