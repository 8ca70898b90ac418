/*
 * Holds a class menu row binding so the adapter can set that row's item.
 */
package app.tallera

import app.menu.binding.ItemBinding as ClassesMenuItemBinding
import app.adapter.BaseViewHolder

class ClassViewHolder(val binding: ClassesMenuItemBinding) : BaseViewHolder(binding)
