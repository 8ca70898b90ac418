package app.pages.ui

import android.net.Uri
import android.webkit.DownloadListener
import com.branelor.media.pages.ui.PagesFragment

/**
 * Shows supported office and PDF documents in the fragment's web view through the Google Docs
 * viewer instead of downloading them.
 */
class PagesDownloadListener(val fragment: PagesFragment, val url: String) : DownloadListener {

    override fun onDownloadStart(
        downloadUrl: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // Any other MIME type, including null, is ignored and nothing is loaded.
        when (mimetype) {
            "application/pdf", //Adobe Acrobat PDF
            "application/vnd.openxmlformats-officedocument.presentationml.presentation", //Microsoft PowerPoint PPTX
            "application/vnd.ms-powerpoint", //Microsoft PowerPoint PPT
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document", //Microsoft Word DOCX
            "text/csv", //Comma-separated values CSV
            "application/vnd.ms-excel", //Microsoft Excel XLS
            "application/msword", //Microsoft Word DOC
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" -> //Microsoft Excel XLSX
                fragment.binding.webView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(downloadUrl ?: url))
        }
    }

}
