/*
 * Wraps a DocumentItemBindingBase in a RecyclerView view holder, keeping the binding reachable.
 */
package app.documents.download

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DocumentItemBindingBase

class DocumentRowHolder (val binding:DocumentItemBindingBase) : RecyclerView.ViewHolder(binding.root)
