/*
 * Shows one DocumentsFile in a WebView under a toolbar titled with the file name. setWebViewClient
 * sets bit 1, setDocumentsFile sets bit 2 and the constructor starts with bit 4; executeBindings
 * reads and clears them under the lock. The title changes on bit 2 or 4, and the WebView is
 * reconfigured and reloaded on any bit, but only when the file has a URL. The lowercased extension
 * chooses between an inline video or audio page, an inline image page, an online document viewer,
 * or loading the URL itself.
 */
package app.databinding;

import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.app.documents.provider.domain.models.DocumentsFile;
import com.branelor.granbyma.R;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.documents.download.DocumentIcons;

public class WebViewBinding extends DocumentsBindingBase {

    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    public final ConstraintLayout rootLayout;

    static {
        // Only the progress bar is found by id, in slot 3.
        viewsWithIds.put(R.id.progressBar, 3);
    }

    public WebViewBinding(androidx.databinding.DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 4 slots are 0 root, 1 toolbar, 2 web view and 3 progress bar, matching the casts in
        // the private constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, viewsWithIds));
    }

    private WebViewBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ProgressBar) bindings[3], (MaterialToolbar) bindings[1], (WebView) bindings[2]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        this.webView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void setDocumentsFile(@Nullable DocumentsFile file) {
        this.documentsFile = file;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setWebViewClient(@Nullable WebViewClient webClient) {
        this.webViewClient = webClient;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        String fileName;
        String url;
        String fileExtension;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        WebViewClient webViewClient = this.webViewClient;
        DocumentsFile file = this.documentsFile;
        String lowerCaseExtension = null;
        // On any bit, the three values are read from the file; a null file leaves them all null,
        // which skips the WebView block below.
        if ((j & 7) != 0 && file != null) {
            fileExtension = file.getFileExtension();
            url = file.getUrl();
            fileName = file.getFileName();
        } else {
            fileName = null;
            fileExtension = null;
            url = null;
        }
        // Mask 6 covers the file bit and the initial bit, so a client-only change leaves the title
        // untouched.
        if ((j & 6) != 0) {
            this.toolbar.setTitle(fileName);
        }
        if ((j & 7) != 0) {
            WebView webView = this.webView;
            List<String> videoExtensions = DocumentIcons.videoExtensions;
            // Without a URL the WebView is left as it was, client included. A client set before
            // the file has a URL takes effect on a later pass, because that pass reads the current
            // webViewClient field.
            if (url != null) {
                // A fresh WebChromeClient and the stored client are set each time content reloads.
                webView.setWebChromeClient(new WebChromeClient());
                webView.setWebViewClient(webViewClient);
                WebSettings settings = webView.getSettings();
                // JavaScript, zoom with built-in controls, and media playback without a user
                // gesture are switched on before loading, so they apply to whichever branch below
                // runs.
                settings.setJavaScriptEnabled(true);
                webView.getSettings().setSupportZoom(true);
                webView.getSettings().setBuiltInZoomControls(true);
                webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                // Extensions that are shown through the online document viewer
                ArrayList<String> list = new ArrayList<>();
                list.addAll(videoExtensions);
                List<String> audioExtensions = DocumentIcons.audioExtensions;
                list.addAll(audioExtensions);
                // Video and audio extensions are matched by earlier branches, so this list decides
                // only for pdf and the two document lists.
                list.add("pdf");
                list.addAll(DocumentIcons.documentExtensions);
                list.addAll(DocumentIcons.otherDocumentExtensions);
                // A null extension leaves lowerCaseExtension null; unless a list holds null,
                // nothing matches and the last branch loads the URL directly.
                if (fileExtension != null) {
                    // The lowercase form is used for the video, audio, image and viewer list
                    // checks.
                    lowerCaseExtension = fileExtension.toLowerCase(Locale.getDefault());
                }
                // The video page takes the element id from the file name and the MIME subtype from
                // the extension as returned: a file clip with extension mp4 gives id clip and type
                // video/mp4.
                if (kotlin.collections.CollectionsKt.contains(videoExtensions, lowerCaseExtension)) {
                    webView.loadData("<html><head><style>\nvideo{\n  position: fixed;\n  max-width: 100%;\n  height: auto;\n}\n</style></head><body> "
                            + "<video id=\"" + escapeHtml(fileName)
                            + "\" preload=\"meta\" controls=\"\" playsinline=\"\"><source type=\"video/" + escapeHtml(fileExtension)
                            + "\" src=\"" + escapeHtml(url) + "\"></video>" + "</body>" + "</html>", "text/html", "utf-8");
                } else if (kotlin.collections.CollectionsKt.contains(audioExtensions, lowerCaseExtension)) {
                    // The audio page asks for no preloading and builds its type from the
                    // extension, for example audio/mp3.
                    webView.loadData("<html><head><style>\nvideo{\n  position: fixed;\n  max-width: 100%;\n  height: auto;\n}\n</style></head><body> <audio controls preload=\"none\">\n"
                            + "  <source src=\"" + escapeHtml(url) + "\" type=\"audio/" + escapeHtml(fileExtension) + "\">\n"
                            + "</audio>" + "</body>" + "</html>", "text/html", "utf-8");
                } else if (kotlin.collections.CollectionsKt.contains(DocumentIcons.imageExtensions, lowerCaseExtension)) {
                    // The image page shows the file through an img element whose style limits it
                    // to the page width.
                    webView.loadData("<html><head><style>\nimg{\n  position: fixed;\n  max-width: 100%;\n  height: auto;\n}\n</style></head><body> "
                            + "<img src=\"" + escapeHtml(url) + "\" class=\"center\">" + "</body>" + "</html>",
                            "text/html", "utf-8");
                } else if (kotlin.collections.CollectionsKt.contains(list, lowerCaseExtension)) {
                    // Uri.encode percent-encodes the whole URL, colon and slashes included, so it
                    // travels as one query parameter of the viewer address.
                    webView.loadUrl("https://docs.google.com/viewerng/viewer?url=" + Uri.encode(url));
                } else {
                    // Any extension outside every list is loaded straight from its URL, handled by
                    // the stored WebViewClient.
                    webView.loadUrl(url);
                }
            }
        }
    }

    // Escapes a value placed into the generated HTML page; null stays null.
    private static String escapeHtml(String value) {
        // TextUtils.htmlEncode turns characters such as <, >, & and quotes into entities; for
        // example a"b becomes a&quot;b.
        return value == null ? null : TextUtils.htmlEncode(value);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
