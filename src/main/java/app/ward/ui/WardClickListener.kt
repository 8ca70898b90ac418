/*
 * Passes a click on a ward row to the adapter's selection callback, with that row's ward.
 */
package app.ward.ui

import android.view.View
import app.di.provider2.WardUI

class WardClickListener(
    private val adapter: WardListAdapter,
    private val item: WardUI,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.onWardSelected(item)
    }
}
