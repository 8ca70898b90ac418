package com.branelor.core_ui.webview

import android.webkit.WebView
import d.a.h.web.ExternalLinkClient

/**
 * The browser screen's first call on its client: the starting url goes through the same checks
 * as a tapped link ([ExternalLinkClient.handleUrl]), so dial, PDF and app links leave for their apps.
 */
fun ExternalLinkClient.setup(view: WebView, url: String, goBack: Boolean) {
    // The url and goBack go on unchanged, and no checks are added here.
    handleUrl(view, url, goBack)
}
