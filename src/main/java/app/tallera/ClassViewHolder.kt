package app.tallera

import app.tallera.databinding.ClassesMenuItemBinding
import app.adapter.BaseViewHolder

/**
 * Exposes the binding so the adapter can set the bound item during binding.
 */
class ClassViewHolder(val binding: ClassesMenuItemBinding) : BaseViewHolder(binding)
