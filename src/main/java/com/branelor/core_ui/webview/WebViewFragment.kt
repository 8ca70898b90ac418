/*
 * Shows either a web page or an HTML fragment in a WebView, depending on the "url" argument that
 * createArguments packs together with a title. initViews first configures the WebView settings and
 * attaches an ExternalLinkClient set up with the same URL, then loads the content. Text starting
 * with "http" is loaded as an address. Any other text is wrapped in a viewport tag and a
 * stylesheet tinted with the theme's primary color, then loaded as base64-encoded HTML. The
 * toolbar shows the title argument, or the URL when the title is missing, and navigates up when
 * its navigation button is clicked.
 */
package com.branelor.core_ui.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Base64
import android.webkit.WebSettings
import app.calendar.ui.getThemeColor
import app.onboarding.BaseFragment
import app.ui.binding.layouts.WebViewBinding
import d.a.h.web.ExternalLinkClient
import com.branelor.granbyma.R
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment

class WebViewFragment : BaseFragment<WebViewBinding>() {

    override val layoutRes: Int
        get() = R.layout.webview_fragment

    companion object {
        /**
         * The keys "url" and "title" must match the keys that initViews reads.
         */
        fun createArguments(url: String, title: String): Bundle =
            bundleOf(Pair("url", url), Pair("title", title))
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        // A missing argument becomes an empty string, which fails the "http" check and loads as
        // styled but empty HTML.
        val url = arguments?.getString("url") ?: ""

        with(binding.wvWebViewFragment.settings) {
            javaScriptEnabled = true
            builtInZoomControls = true
            displayZoomControls = false
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            loadWithOverviewMode = true
            useWideViewPort = true
        }

        val client = ExternalLinkClient(requireActivity())
        client.setup(binding.wvWebViewFragment, url, false)
        binding.wvWebViewFragment.webViewClient = client

        // This is only a prefix check, so "https" addresses also load as URLs, and any other text
        // is treated as markup.
        if (url.startsWith("http")) {
            binding.wvWebViewFragment.loadUrl(url)
        } else {
            // Drops the leading '#' and the alpha byte, leaving the RGB hex digits
            val primaryColor = ("#" + Integer.toHexString(
                requireContext().getThemeColor(R.attr.colorPrimary)
            )).substring(3)
            binding.wvWebViewFragment.loadData(
                Base64.encodeToString(
                    ("<meta name=\"viewport\" content=\"initial-scale=1.0\" />" +
                            "<style> " +
                            "a { color: #$primaryColor !important; overflow-wrap: break-word;} " +
                            "iframe { display: inline; height: auto; width: 100%; } " +
                            "body { display: block; margin: 0px;} " +
                            "img { max-width:100%; height:auto !important; width:auto !important;} " +
                            "</style>" +
                            url).toByteArray(Charsets.UTF_8),
                    Base64.NO_PADDING
                ),
                "text/html; charset=utf-8", "base64"
            )
        }
        binding.toolbar.title = arguments?.getString("title") ?: url
        binding.toolbar.setNavigationOnClickListener {
            NavHostFragment.findNavController(this@WebViewFragment).navigateUp()
        }
    }
}
