package app.home.viewmodel

import androidx.recyclerview.widget.RecyclerView
import com.district.app.databinding.SchoolsMenuSubscribeItemBinding

/**
 * Plain holder keeping the typed binding for the subscribe rows.
 */
class SchoolsMenuSubscribeViewHolder(val binding: SchoolsMenuSubscribeItemBinding) :
    RecyclerView.ViewHolder(binding.root)
