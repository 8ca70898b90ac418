/*
 * Declares the views of a screen that shows one attachment in a WebView: a toolbar, a progress
 * bar, a floating action button and the WebView itself. A WebViewClient and an AttachmentsState
 * are the bound variables. They are set through abstract setters that the subclass turns into
 * rebinds. The subclass passes 3 as _localFieldCount, one slot per LiveData it watches.
 */
package app.documents.binding;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.attachments.AttachmentsState;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class WebViewBinding extends ViewDataBinding {

    public final FloatingActionButton fab;
    public final ProgressBar progressBar;
    public final MaterialToolbar toolbar;
    public final WebView webView;
    public WebViewClient mWebClient;
    public AttachmentsState mViewModel;

    public WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatingActionButton fab, ProgressBar progressBar, MaterialToolbar toolbar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fab = fab;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public abstract void setWebClient(@Nullable WebViewClient webClient);

    public abstract void setViewModel(@Nullable AttachmentsState viewModel);
}
