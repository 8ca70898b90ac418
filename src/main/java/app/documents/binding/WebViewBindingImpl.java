/*
 * Shows a single attachment in a WebView and keeps the toolbar title and two floating buttons in
 * step with an AttachmentsState. Three LiveData fields of that state are watched in local slots 0
 * to 2. A change in any of them, or a new view model or web client, sets a bit in dirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits, re-registers the watched
 * LiveData and reads their current values. It updates only the views tied to the set bits and
 * loads the attachment into the WebView last. Taps on the two buttons go to
 * NavigationClickListener objects built with ids 1 and 2.
 */
package app.documents.binding;

import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.attachments.AttachmentIcons;
import app.attachments.AttachmentsState;
import app.attachments.source.AttachmentUI;
import app.attachments.source.FileType;
import app.attachments.navigation.NavigationClickListener;
import app.onboarding.BindingAdapters;

import com.branelor.granbyma.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class WebViewBindingImpl extends WebViewBinding implements NavigationClickListener.NavigationHost {

    /**
     * Only the progress bar is looked up through this map, in slot 5 of the 6 that mapBindings
     * fills.
     */
    public static final SparseIntArray idMap;
    public final ConstraintLayout rootLayout;
    public final FloatingActionButton uploadFab;
    public final View.OnClickListener uploadFabClickListener;
    public final View.OnClickListener fabClickListener;
    public long dirtyFlags = -1L;

    static {
        idMap = new SparseIntArray();
        idMap.put(R.id.progressBar, 5);
    }

    public WebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, idMap));
    }

    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of LiveData slots used with updateLiveDataRegistration: 0 attachment, 1
        // uploading, 2 downloading.
        super(bindingComponent, root, 3, (FloatingActionButton) bindings[4], (ProgressBar) bindings[5], (MaterialToolbar) bindings[1], (WebView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.uploadFab = (FloatingActionButton) bindings[3];
        this.uploadFab.setTag(null);
        this.fab.setTag(null);
        this.toolbar.setTag(null);
        this.webView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.uploadFabClickListener = new NavigationClickListener(this, 1);
        this.fabClickListener = new NavigationClickListener(this, 2);
        synchronized (this) {
            // 0x20 is the first-pass bit. Every mask in executeBindings includes it, so the first
            // pass evaluates every branch.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the LiveData was registered in by executeBindings. Each case
        // turns a change there into its own dirty bit, and returning true asks the library to
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAttachment((LiveData<AttachmentUI>) object, fieldId);
            case 1:
                return onChangeViewModelUploading((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeViewModelDownloading((MutableLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    // fieldId 0 stands for a change of the whole observable
    private boolean onChangeViewModelAttachment(LiveData<AttachmentUI> viewModelAttachment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUploading(MutableLiveData<Boolean> viewModelUploading, int fieldId) {
        // Sets bit 0x2, which refreshes only the upload button's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDownloading(MutableLiveData<Boolean> viewModelDownloading, int fieldId) {
        // Sets bit 0x4, which refreshes only the other button's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setWebClient(@Nullable WebViewClient webClient) {
        this.mWebClient = webClient;
        synchronized (this) {
            // 0x8 is inside the 0x39 mask, so a new client also rereads the attachment and reloads
            // the WebView, but leaves the title alone.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AttachmentsState viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x10 is in every view-model mask, so a new view model re-registers all three
            // LiveData slots and refreshes every view except the click listeners.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WebViewClient webClient = mWebClient;
        AttachmentsState viewModel = mViewModel;
        String attachmentName = null;
        Boolean uploading = null;
        LiveData<AttachmentUI> attachment;
        Boolean downloading = null;
        AttachmentUI attachmentItem = null;

        // 0x3f is every bit, so this outer test passes whenever any flag is set. The inner masks
        // choose what to read; for example, flags of 0x2 alone skip the attachment block and read
        // only uploading.
        long dirtyFlagsAndViewModel = dirtyFlags & 0x3fL;
        long dirtyFlagsAndAttachment = dirtyFlags & 0x39L;
        if (dirtyFlagsAndViewModel != 0) {
            if (dirtyFlagsAndAttachment != 0) {
                attachment = viewModel != null ? viewModel.attachment : null;
                // Registering slot 0 with the current LiveData, or with null, replaces any earlier
                // registration. An old view model's attachment then stops causing rebinds.
                updateLiveDataRegistration(0, attachment);

                if (attachment != null) {
                    // getValue gives the current value, which stays null until one is set. A null
                    // attachment leaves the title null and skips the WebView setup.
                    attachmentItem = attachment.getValue();
                }
                // 0x31 leaves out the web client bit 0x8, so the name is read only when the
                // attachment, the view model or the first pass changed.
                if ((dirtyFlags & 0x31L) != 0) {
                    if (attachmentItem != null) {
                        attachmentName = attachmentItem.fileName;
                    }
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<Boolean> uploadingLiveData = viewModel != null ? viewModel.uploading : null;
                updateLiveDataRegistration(1, uploadingLiveData);
                if (uploadingLiveData != null) {
                    uploading = uploadingLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<Boolean> downloadingLiveData = viewModel != null ? viewModel.downloading : null;
                updateLiveDataRegistration(2, downloadingLiveData);
                if (downloadingLiveData != null) {
                    downloading = downloadingLiveData.getValue();
                }
            }
        }
        // uploading stays null when there is no view model or no value, and it is passed on as
        // null.
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.setVisible(this.uploadFab, uploading);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on the first pass, because both listeners are fixed objects made in
            // the constructor.
            this.uploadFab.setOnClickListener(this.uploadFabClickListener);
            this.fab.setOnClickListener(this.fabClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            BindingAdapters.setVisible(this.fab, downloading);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // With no attachment or no file name, the title is set to null.
            this.toolbar.setTitle(attachmentName);
        }
        // Runs on 0x1, 0x8, 0x10 or 0x20. For example, a new web client with the same attachment
        // reloads the page.
        if (dirtyFlagsAndAttachment != 0) {
            WebView webView = this.webView;
            // reading the field makes sure AttachmentIcons is initialized
            List<String> extensions = AttachmentIcons.getVideoExtensions();
            if (attachmentItem != null) {
                // Both clients and the settings are applied before every load, so a client set
                // later through setWebClient takes effect on the next pass.
                webView.setWebChromeClient(new WebChromeClient());
                webView.setWebViewClient(webClient);
                WebSettings settings = webView.getSettings();
                // JavaScript, zoom with built-in controls, and media playback without a user tap
                // are enabled before any load.
                settings.setJavaScriptEnabled(true);
                webView.getSettings().setSupportZoom(true);
                WebSettings zoomSettings = webView.getSettings();
                zoomSettings.setBuiltInZoomControls(true);
                WebSettings playbackSettings = webView.getSettings();
                playbackSettings.setMediaPlaybackRequiresUserGesture(false);
                FileType fileType = attachmentItem.fileType;
                if (fileType != null) {
                    // The branch depends on the declaration order of FileType, so reordering that
                    // enum changes how each type is shown.
                    int ordinal = fileType.ordinal();
                    if (ordinal == 0 || ordinal == 1 || ordinal == 2 || ordinal == 3) {
                        // documents are shown through the online viewer
                        webView.loadUrl("https://docs.google" + ".com/viewerng/viewer?url="
                                + Uri.encode(attachmentItem.url));
                        // Loading is the last step of executeBindings, so returning here only
                        // skips the direct URL load below.
                        return;
                    }
                    if (ordinal == 4) {
                        // images are wrapped in a small html page
                        webView.loadData("<html><head><style>\nimg{\n  position: fixed;\n  max-width: 100%;\n  height: auto;\n}\n</style></head><body> "
                                + "<img src=\"" + TextUtils.htmlEncode(String.valueOf(attachmentItem.url))
                                + "\" class=\"center\">" + "</body>" + "</html>",
                                "text/html", "utf-8");
                        // TextUtils.htmlEncode escapes the URL inside the src attribute, and
                        // String.valueOf turns a null url into the text null. Returning skips the
                        // direct load below.
                        return;
                    }
                }
                // Other file types and a null fileType load the URL directly, and a null url loads
                // an empty string.
                String url = attachmentItem.url;
                webView.loadUrl(url == null ? "" : url);
            }
        }
    }
}
