/*
 * Passes each checked change to the SelectionListener, using the item's name as the value to add
 * or remove.
 */
package app.forms.ui

import android.widget.CompoundButton
import forms.domain.FormItem

class CheckedChangeListener(
    builder: FormViewBuilder,
    private val item: FormItem,
    private val listener: FormViewBuilder.SelectionListener
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        listener.onSelectionChanged(value = item.name, isChecked = isChecked)
    }
}
