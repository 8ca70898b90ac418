/*
 * Holds a progress bar, a toolbar and a web view taken from the constructor, plus two bind
 * variables, a DocumentsFile and a WebViewClient. Subclasses fill these public fields through the
 * abstract setters.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.branelor.app.documents.provider.domain.models.DocumentsFile;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class DocumentsBindingBase extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final MaterialToolbar toolbar;
    public final WebView webView;
    /**
     * Both variables stay null until their setter runs.
     */
    public DocumentsFile documentsFile;
    public WebViewClient webViewClient;

    public DocumentsBindingBase(Object bindingComponent, View view, int localFieldCount, ProgressBar progressBar, MaterialToolbar toolbar, WebView webView) {
        super(bindingComponent, view, localFieldCount);
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    public abstract void setDocumentsFile(DocumentsFile documentsFile);

    public abstract void setWebViewClient(WebViewClient webViewClient);
}
