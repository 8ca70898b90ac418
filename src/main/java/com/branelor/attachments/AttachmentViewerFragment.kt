/*
 * Displays one attachment out of a list in a WebView, with its state kept in the AttachmentsState
 * view model. onBindingReady reads the "attachments" array and "position" from the fragment
 * arguments. It stores the selected attachment and the whole list, and for lists longer than one
 * it sets the two navigation flags from the position. It then installs a WebViewClient that hides
 * the progress bar whether loading finishes or fails, and binds the view model. onDestroyView
 * clears and destroys the WebView.
 */
package com.branelor.attachments

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.attachments.AttachmentsState
import app.attachments.source.AttachmentUI
import app.documents.binding.WebViewBinding
import app.onboarding.BaseFragment2
import app.onboarding.BaseViewModel2
import com.branelor.granbyma.R
import android.view.View

class AttachmentViewerFragment : BaseFragment2<WebViewBinding>() {

    companion object {
        private const val defaultIndex = 0
    }

    private val viewModel : AttachmentsState by viewModels { viewModelFactory }

    private val attachmentViewModel : AttachmentsState
        get() = viewModel

    override fun onBindingReady() = binding.run {

        attachmentViewModel.run {
            // Each array element is cast to AttachmentUI, and a missing array gives an empty list.
            val attachments = requireArguments().getParcelableArray("attachments")?.map { it as AttachmentUI }.orEmpty()
            // The lookup below needs position to be a valid index into attachments, so an empty or
            // too-short array fails there.
            val position = requireArguments().getInt("position")
            (attachment as MutableLiveData<AttachmentUI>).value = attachments[position]
            attachmentList.value = attachments
            // With one attachment neither flag is set here. For example, with 3 items at position
            // 0, downloading is true and uploading is false; at position 2 the values are
            // reversed.
            if (attachments.size > 1) {
                //right and left navigation determined by already selected index
                downloading.value = position < (attachments.size - 1)
                uploading.value = position > defaultIndex
            }
        }

        setWebClient(object : WebViewClient(){
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                progressBar.visibility = View.GONE
            }

            // Errors also hide the progress bar, so a failed load does not leave it showing.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                progressBar.visibility = View.GONE
            }
        })

        binding.setViewModel(attachmentViewModel)
    }

    override fun setupViews() {
        binding.run {
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
    }

    override fun getLayoutResId(): Int = R.layout.attachment_viewer_fragment

    override fun getNavViewModel(): BaseViewModel2 = attachmentViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        // After destroy the WebView must not be used again.
        binding.webView.run {
            clearHistory()
            destroy()
        }
    }
}
