/*
 * Keeps the schools menu row's binding for SchoolsMenuAdapter to rebind.
 */
package app.home.viewmodel

import app.databinding.TitleBindingBase as SchoolsMenuItemBinding
import app.adapter.BaseViewHolder

class SchoolsMenuViewHolder(val binding: SchoolsMenuItemBinding) : BaseViewHolder(binding)
