/*
 * Holds a subscribe row's binding so SchoolsMenuSubscribeAdapter can rebind it.
 */
package app.home.viewmodel

import androidx.recyclerview.widget.RecyclerView
import app.databinding.SchoolBaseBinding as SchoolsMenuSubscribeItemBinding

class SchoolsMenuSubscribeViewHolder(val binding: SchoolsMenuSubscribeItemBinding) :
    RecyclerView.ViewHolder(binding.root)
