package app.documents.download

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DocumentItemBindingBase as DocumentsFileItemBinding
import app.databinding.FileInfoBindingBase as DocumentsFolderItemBinding
import app.documents.domain.DocumentsFolder
import app.documents.domain.DocumentsNode
import com.branelor.app.documents.provider.domain.models.DocumentsFile
import com.branelor.granbyma.R

/**
 * The DocumentsAdapter class is responsible for controlling the behavior of the elements of
 * a RecyclerView. The RecyclerView holds elements of DocumentsNode type, which means that both
 * folders (DocumentsFolder) and files (DocumentsFile) are contained inside elements of the
 * RecyclerView.
 */
class DocumentsAdapter(
    private val viewModel: DocumentsListViewModel
) : ListAdapter<DocumentsNode, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * Depending on what type the view being bound is (either a Folder or a File), a certain
     * branch of code is executed.
     */
    override fun getItemViewType(position: Int) =
        when (currentList[position]) {
            is DocumentsFile -> R.layout.documents_file_item
            else -> R.layout.documents_folder_item
        }

    /**
     * Binds the view to the RecyclerView.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position]
        when (holder) {
            is DocumentRowHolder -> {
                // The cast holds because only DocumentsFile items produce the file layout and so a
                // DocumentRowHolder; a mismatch throws ClassCastException.
                holder.binding.setFile(item as DocumentsFile)
                holder.binding.executePendingBindings()
            }
            is FolderRowHolder -> {
                // Folder rows also receive non-file nodes that are not DocumentsFolder, and for
                // those this cast throws.
                holder.binding.setItem(item as DocumentsFolder)
                holder.binding.executePendingBindings()
            }
        }
    }

    /**
     * Creates (and inflates) a ViewHolder and returns it. Depending on what type the view being
     * created is (either a Folder or a File), a certain branch of code is executed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type other than the file layout gets a folder row, matching getItemViewType,
        // which sends every non-file node to the folder layout.
        return if (viewType != R.layout.documents_file_item) {
            val binding = DocumentsFolderItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            binding.setViewModel(viewModel)
            FolderRowHolder(binding)
        } else {
            val binding = DocumentsFileItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            binding.setViewModel(viewModel)
            DocumentRowHolder(binding)

        }
    }

    /**
     * Stores a static object which is responsible for facilitating the comparison, and identification
     * of items in the RecyclerView.
     */
    companion object {
        /**
         * Both callbacks return false, so DiffUtil treats every item of a new list as removed and
         * reinserted, and each list submission rebinds every row.
         */
        val DIFF_CALLBACK = object: DiffUtil.ItemCallback<DocumentsNode>() {
            /**
             * Responsible for determining if two items represent the same object.
             * Two items are never treated as the same object.
             */
            override fun areItemsTheSame(oldItem: DocumentsNode, newItem:DocumentsNode) = false

            /**
             * Responsible for determining whether two objects are interchangeable. Two items are
             * never treated as interchangeable.
             */
            override fun areContentsTheSame(oldItem: DocumentsNode, newItem: DocumentsNode) = false
        }
    }
}
