/*
 * Wraps a FileInfoBindingBase in a RecyclerView view holder, keeping the binding reachable.
 */
package app.documents.download

import androidx.recyclerview.widget.RecyclerView
import app.databinding.FileInfoBindingBase

class FolderRowHolder (val binding:FileInfoBindingBase) : RecyclerView.ViewHolder(binding.root)
