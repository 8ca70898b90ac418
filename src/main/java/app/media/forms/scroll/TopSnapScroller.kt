package app.media.forms.scroll

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * A LinearSmoothScroller whose getVerticalSnapPreference override always answers SNAP_TO_START.
 */
class TopSnapScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return LinearSmoothScroller.SNAP_TO_START
    }

}
