/*
 * Decides, for each link a WebView tries to follow, whether the WebView loads it or another app
 * handles it. Dial links, PDFs and links containing ".co/" go to outside apps. Ordinary http(s)
 * pages stay in the WebView, except two Google addresses, which open a chooser and close the
 * activity. Any other scheme is parsed as an intent URI. Returning true stops the WebView from
 * loading the URL.
 */
package app.onboarding

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import com.branelor.granbyma.R
import java.net.URISyntaxException

class ExternalLinkWebViewClient(val activity: Activity, isPublicChat: Boolean = false) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.startsWith("tel:")) {
            // ACTION_DIAL only fills in the dialer and does not place the call.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse(url)
            activity.startActivity(intent)
        } else if (url.endsWith(".pdf", true) || url.contains(".co/")) {
            // Only the ".pdf" suffix check ignores case; ".co/" matches anywhere in the URL.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else if (url.startsWith("https://") || url.startsWith("http://")) {
            if (url.startsWith("https://www.google.com/maps/")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                activity.startActivity(Intent.createChooser(intent, "Open with"))
                // The hosting activity is closed once the link is handed off.
                activity.finish()
            } else if (url.startsWith("https://photos.google.com/")) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                activity.startActivity(Intent.createChooser(intent, "Open with"))
                activity.finish()
            } else {
                // False lets the WebView load the page itself.
                return false
            }
        } else {
            // If the URI cannot be parsed, returning false leaves the URL to the WebView.
            val intent = try { Intent.parseUri(url, Intent.URI_INTENT_SCHEME) } catch (e: URISyntaxException) { null } ?: return false
            intent.apply {
                action = Intent.ACTION_VIEW
                // Web content may open browsable activities only, not a component that it names.
                addCategory(Intent.CATEGORY_BROWSABLE)
                component = null
                selector = null
            }
            // Checks that some activity can handle the intent before starting it, so startActivity
            // never gets an intent with no handler.
            if (activity.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                activity.startActivity(
                    Intent.createChooser(
                        intent,
                        activity.getString(R.string.open_with),
                    )
                )
                activity.finish()
            } else {
                // The fallback URL is read from the parsed intent's extras, under a key taken from
                // string resources.
                val fallbackUrl: String? = intent.getStringExtra(activity.getString(R.string.fallback_url))
                if (fallbackUrl.isNullOrEmpty()) {
                    // With no fallback, true swallows the link, so nothing loads.
                    return true
                }
                view.loadUrl(fallbackUrl ?: "")
            }
        }
        return true
    }

}
