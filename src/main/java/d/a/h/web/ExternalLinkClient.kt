/*
 * Intercepts WebView navigation and sends some URLs to other apps through intents. It returns true
 * when a URL was handled, so the WebView does not load it, and false otherwise. Dial links, PDF or
 * ".co/" links, Google Maps and Google Photos links, and other non-http schemes parsed as intent
 * URIs are routed out. All other http(s) URLs load in the WebView.
 */
package d.a.h.web

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.branelor.granbyma.R
import java.net.URISyntaxException

class ExternalLinkClient(
    val activity: Activity
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return handleUrl(view, url, true)
    }

    /**
     * With goBack false, the PDF branch finishes the activity before launching the viewer.
     * shouldOverrideUrlLoading always passes true.
     */
    fun handleUrl(view: WebView, url: String, goBack: Boolean): Boolean {
        when {
            // Dial links open the dialer and return true, so the WebView does not load the URL.
            url.startsWith("tel:") -> {
                activity.startActivity(Intent(Intent.ACTION_DIAL).apply {
                    this.data = Uri.parse(url)
                })
                return true
            }
            // The ".co/" test matches anywhere in the string, for example a host ending in .co
            // followed by a path.
            url.endsWith(".pdf", ignoreCase = true) || url.contains(".co/") -> {
                if (!goBack) activity.finish()
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                return true
            }
            // http(s) URLs matching neither prefix leave this when and reach return false.
            url.startsWith("https://") || url.startsWith("http://") -> when {
                url.startsWith("https://www.google.com/maps/") -> {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    activity.startActivity(Intent.createChooser(intent, "Open with"))
                    activity.finish()
                    return true
                }
                url.startsWith("https://photos.google.com/") -> {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    activity.startActivity(Intent.createChooser(intent, "Open with"))
                    activity.finish()
                    return true
                }
            }
            else -> try { Intent.parseUri(url, Intent.URI_INTENT_SCHEME) } catch (e: URISyntaxException) { null }?.let { intent ->
                intent.action = Intent.ACTION_VIEW
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                // Clearing the component and selector leaves an implicit intent, matched only by
                // action, category and data.
                intent.component = null
                intent.selector = null
                // MATCH_DEFAULT_ONLY limits matches to activities that accept CATEGORY_DEFAULT.
                val resolvable = activity.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null
                if (resolvable) {
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.open_with)))
                    activity.finish()
                } else {
                    // The extra's key comes from a string resource. A missing or empty fallback
                    // loads nothing, yet true is still returned.
                    val fallback = intent.getStringExtra(activity.getString(R.string.fallback_url))
                    if (!fallback.isNullOrEmpty()) view.loadUrl(fallback)
                }
                return true
            }
        }
        // Also reached when Intent.parseUri rejects the string, because the null skips the let
        // block.
        return false
    }
}
