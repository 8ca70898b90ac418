/*
 * Displays a document inside a WebView set up through data binding. Its toolbar goes back, and its
 * menu opens the share bottom sheet for the same file, which comes from the navigation arguments.
 * setupViews wires the toolbar. onBindingReady installs a WebViewClient that hides the progress
 * bar and then passes the file to the binding. Menu navigation is routed through
 * MainActivityViewModel, and onDestroyView tears the WebView down.
 */
package com.branelor.app.documents.ui

import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.onboarding.BaseFragment2
import app.onboarding.BaseViewModel2
import app.databinding.DocumentsBindingBase
import app.documents.download.DocumentsDetailFragmentArgs
import app.core.documents.navigation.args.DocumentsDetailFragmentDirections
import app.main.activity.MainActivityViewModel
import com.branelor.granbyma.R

class DocumentsDetailFragment : BaseFragment2<DocumentsBindingBase>() {

    /**
     * Built with viewModelFactory and also returned by getNavViewModel, so navigate calls on it
     * are handled as this fragment's navigation.
     */
    private val viewModel by viewModels<MainActivityViewModel> { viewModelFactory }

    override fun getNavViewModel(): BaseViewModel2
        = viewModel

    override fun getLayoutResId(): Int = R.layout.documents_detail_fragment

    private val args by navArgs<DocumentsDetailFragmentArgs>()

    override fun setupViews() {
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.toolbar.setOnMenuItemClickListener {

            when (it.itemId) {
                R.id.menu_more -> {
                    // args.file is forwarded so that the share sheet acts on the document being
                    // shown.
                    this.viewModel.navigate(
                        DocumentsDetailFragmentDirections.actionDocumentsDetailFragmentToDocumentsShareFragment(args.file)
                    )
                }
            }

            // Returns true for every item, so unmatched items are also reported as handled.
            return@setOnMenuItemClickListener true
        }
    }

    override fun onBindingReady() {

        // The progress bar is hidden both when a page finishes and on an error, so a failed load
        // does not leave it showing.
        binding.setWebViewClient(object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE

            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                binding.progressBar.visibility = View.GONE
            }

        })

        binding.setDocumentsFile(args.file)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super.onDestroyView; the WebView must not be used once destroy has been
        // called.
        binding.webView.apply {
            clearHistory()
            destroy()
        }
    }

}
