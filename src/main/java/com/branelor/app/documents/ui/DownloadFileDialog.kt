/*
 * Shows a non-cancellable dialog for one file from the navigation arguments while the system
 * DownloadManager saves it to the public Downloads folder. onViewCreated sets up the manager and a
 * completion receiver, registers the receiver, then enqueues the request and keeps its id in
 * downloadId. The receiver shows a toast for a successful download with that id and dismisses the
 * dialog. Cancel removes the download, and onDestroyView unregisters the receiver.
 */
package com.branelor.app.documents.ui

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import app.documents.download.DownloadFileDialogArgs
import app.databinding.DocumentDialogBindingBase
import com.branelor.granbyma.R

class DownloadFileDialog : DialogFragment() {

    /**
     * Navigation arguments for the dialog; only their file is read.
     */
    private val downloadViewModel: DownloadFileDialogArgs by navArgs()
    /**
     * Id returned by enqueue; it stays -1 until onViewCreated enqueues the request.
     */
    private var downloadId = -1L
    lateinit var downloadManager: DownloadManager
    /**
     * Set in onViewCreated and unregistered in onDestroyView, so onDestroyView relies on
     * onViewCreated having run.
     */
    lateinit var onDownloadComplete: BroadcastReceiver
    private var binding: DocumentDialogBindingBase? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Requested before the view is returned, so the dialog shows no title bar.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.documents_download_dialog_fragment, null, false
        )
        binding!!.setFile(downloadViewModel.file)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().unregisterReceiver(onDownloadComplete)
    }

    override fun onStart() {
        super.onStart()
        // Once the window exists, the dialog spans the screen width and its height fits the
        // content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val file = downloadViewModel.file

        // The click handler runs only after downloadManager is assigned below, so the lateinit is
        // set by then.
        binding!!.bCancel.setOnClickListener {
            downloadManager.remove(downloadId)
            dialog?.dismiss()
        }

        downloadManager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        onDownloadComplete = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                // A null intent or a missing extra gives -1.
                val id = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) ?: -1

                if (downloadId == id) {
                    val query: DownloadManager.Query = DownloadManager.Query()
                    query.setFilterById(id)
                    val cursor: Cursor = downloadManager.query(query)
                    // Status comes from the first row of a query filtered to this id; only
                    // STATUS_SUCCESSFUL shows a toast.
                    if (cursor.moveToFirst()) {
                        val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            Toast.makeText(requireContext(), R.string.success_file_download, Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                }
                // Dismissal happens for every completion broadcast received, whether or not its id
                // matches.
                dialog?.dismiss()
            }
        }

        // Back presses and outside taps don't close it, so Cancel and completion are the only ways
        // out.
        dialog?.setCancelable(false)
        dialog?.window?.let { window ->
            val layoutParams = WindowManager.LayoutParams()
            layoutParams.copyFrom(window.attributes)
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = layoutParams
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }

        // Registered before enqueue so the receiver is already listening when the completion
        // broadcast arrives.
        requireContext().registerReceiver(
            onDownloadComplete,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )

        // Spaces in the URL become %20 before parsing. The file is saved as name.extension, so
        // fileName report with extension pdf becomes report.pdf in Downloads, and that name is
        // also the notification title.
        downloadId = downloadManager.enqueue(
            DownloadManager.Request(Uri.parse(downloadViewModel.file.url.replace(" ", "%20"))).setAllowedOverRoaming(
                true
            ).setVisibleInDownloadsUi(true).setTitle(String.format("%s.%s", file.fileName, file.fileExtension))
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    String.format("%s.%s", file.fileName, file.fileExtension)
                )
        )
    }
}
