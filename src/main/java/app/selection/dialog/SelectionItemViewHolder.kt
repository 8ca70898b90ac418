/*
 * Holds a plain selectable row's binding so SelectionAdapter can set its item.
 */
package app.selection.dialog

import app.adapter.BaseViewHolder
import app.selection.dialog.databinding.SelectionDialogListItemBinding

class SelectionItemViewHolder(val binding: SelectionDialogListItemBinding) : BaseViewHolder(binding)
