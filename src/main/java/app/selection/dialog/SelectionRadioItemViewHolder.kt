/*
 * Holds a radio row's binding, used in single selection, for setting its item.
 */
package app.selection.dialog

import app.adapter.BaseViewHolder
import app.selection.dialog.databinding.SelectionDialogRadioListItemBinding

class SelectionRadioItemViewHolder(val binding: SelectionDialogRadioListItemBinding) : BaseViewHolder(binding)
