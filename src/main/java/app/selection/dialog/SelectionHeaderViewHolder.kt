/*
 * Holds a header row's binding so SelectionAdapter can set its item.
 */
package app.selection.dialog

import app.adapter.BaseViewHolder
import app.selection.dialog.databinding.SelectionDialogListHeaderBinding

class SelectionHeaderViewHolder(val binding: SelectionDialogListHeaderBinding) : BaseViewHolder(binding)
