/*
 * Shows pages as tabs above a WebView and loads the selected page either as a URL or as inline
 * HTML. A PAGES section state starts observePages, which passes each converted repository result
 * to PagesLoadAction. The pagesList observer rebuilds the tabs, a tab selection writes the
 * matching page into pagesViewModel.page, and the page observer loads its content. The WebView
 * also sends file picks through an activity result, pauses and resumes with the fragment, and
 * handles back presses through its own history.
 */
package com.branelor.media.pages.ui

import android.annotation.SuppressLint
import android.net.Uri
import android.content.Intent
import android.util.Base64
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.transition.TransitionManager
import d.a.h.web.ExternalLinkClient as AppWebViewClient
import app.onboarding.BackPressHandler
import app.onboarding.BaseFragment2
import app.onboarding.BaseViewModel2
import app.pages.ui.PagesLoadAction
import app.di.providers.PagesListConverter
import app.pages.data.model.Page
import app.pages.ui.PagesDownloadListener
import app.pages.ui.PagesViewModel
import app.ui.binding2.WebPageBinding
import app.organization.model.SectionType
import com.branelor.granbyma.R
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PagesFragment :
    BaseFragment2<WebPageBinding>(), BackPressHandler {


    private val pagesViewModel: PagesViewModel by viewModels { viewModelFactory }

    /**
     * Pending WebView file-chooser callback, held from onShowFileChooser until onActivityResult
     * answers it; null when no chooser is open.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun setupViews() {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = AppWebViewClient(requireActivity())
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Cancels an earlier chooser that is still pending, with null, before the new
                // callback replaces it.
                fileChooserCallback?.onReceiveValue(null)
                fileChooserCallback = filePathCallback
                if (fileChooserParams != null) {
                    // Returning true promises the WebView an answer later, sent from
                    // onActivityResult.
                    startActivityForResult(fileChooserParams.createIntent(), REQUEST_CODE_FILE_CHOOSER)
                    return true
                } else {
                    // Without params no picker intent can be built, so the callback is dropped and
                    // false reports the request as unhandled.
                    fileChooserCallback = null
                    Toast.makeText(
                        activity?.applicationContext,
                        resources.getString(R.string.file_chooser_error),
                        Toast.LENGTH_LONG
                    ).show()
                }
                return false
            }
        }
        val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                val pages = pagesViewModel.pagesList.value
                // Skips selections before any list arrives or past its end, such as position 3
                // when the list holds 3 pages.
                if (pages != null && position < pages.size) {
                    (pagesViewModel.page as MutableLiveData<Page>).value = pages[position]
                }
            }
        }
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)

        pagesViewModel.organizationState
            .observe(viewLifecycleOwner, {
                if (it.type == SectionType.PAGES) {
                    observePages()
                }
            })
        pagesViewModel.pagesList
            .observe(viewLifecycleOwner, { pageList ->
                TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
                // An empty list keeps the old tabs; otherwise tabs are rebuilt in list order, so a
                // tab's position equals the list index used in onTabSelected.
                if (pageList.isNotEmpty()) {
                    binding.tabLayout.removeAllTabs()
                    pageList.forEach { page ->
                        with(binding.tabLayout) {
                            addTab(newTab().apply {
                                text = page.name
                            })
                        }
                    }
                }
            })
        pagesViewModel.page.observe(viewLifecycleOwner, { page ->
            page.content.run {
                // A bare URL is loaded directly; anything else is rendered as inline HTML
                if (startsWith("http") && !contains("href=\"http") && !contains("src=\"http")) {
                    // The URL branch allows third-party cookies and mixed content and fits the
                    // page to the screen width; the HTML branch turns that fitting off.
                    CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true)
                    binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    binding.webView.settings.loadWithOverviewMode = true
                    binding.webView.settings.useWideViewPort = true
                    binding.webView.refreshDrawableState()
                    binding.webView.loadUrl(this)
                    // Downloads started from a URL page go to PagesDownloadListener with this
                    // fragment and the page URL.
                    binding.webView.setDownloadListener(PagesDownloadListener(this@PagesFragment, this))
                } else {
                    binding.webView.settings.loadWithOverviewMode = false
                    binding.webView.settings.useWideViewPort = false
                    // Base64 with the "base64" encoding stops loadData from reading characters
                    // such as '#' or '%' in the HTML as URL syntax.
                    binding.webView.loadData(Base64.encodeToString(this.toByteArray(), Base64.NO_PADDING), "text/html; charset=utf-8", "base64")
                }
            }
            // Clearing history on each page switch stops back presses from stepping into another
            // tab's content.
            binding.webView.clearHistory()


        })
    }

    private fun observePages() {
        // Collection runs in the view model's scope, not the view's, so it continues while the
        // view is gone until the view model is cleared.
        PagesListConverter(pagesViewModel.pagesRepository).result
            .onEach { PagesLoadAction(pagesViewModel)(it) }
            .launchIn(pagesViewModel.viewModelScope)
    }

    override fun onBindingReady() {
        binding.setViewModel(pagesViewModel)
    }

    override fun getNavViewModel(): BaseViewModel2 = pagesViewModel

    override fun getLayoutResId(): Int = R.layout.pages_fragment

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_FILE_CHOOSER -> {
                // The elvis returns early only when no callback is pending; parseResult gives null
                // for a canceled pick.
                fileChooserCallback?.onReceiveValue(
                    WebChromeClient.FileChooserParams.parseResult(
                        resultCode,
                        data
                    )
                ) ?: return
                fileChooserCallback = null
            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
        binding.webView.pauseTimers()
    }

    override fun onStop() {
        super.onStop()
        // The same pause calls as onPause. pauseTimers affects every WebView in the process, so
        // onResume must call resumeTimers.
        binding.webView.onPause()
        binding.webView.pauseTimers()
    }


    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        binding.webView.resumeTimers()
    }

    override fun onBackPressed(): Boolean {
        // Returns false after the WebView steps back in its own history, and true when it has
        // none, leaving the press to the caller.
        return if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            false
        } else {
            true
        }

    }

    companion object {
        /**
         * Ties startActivityForResult in the chooser to its branch in onActivityResult.
         */
        private const val REQUEST_CODE_FILE_CHOOSER = 100
    }
}
