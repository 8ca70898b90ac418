/*
 * Expands or collapses a score row on click by flipping the item's isSelected flag. The click then
 * shows or hides the buttons, switches the title between 2 lines and unlimited lines, and rotates
 * the arrow over 300 ms.
 */
package app.calendar.viewmodel

import android.view.View
import androidx.transition.TransitionManager
import app.athletics.ui.AthleticsScoreScheduleUI

class ExpandToggleListener(
    private val score: AthleticsScoreScheduleUI,
    private val adapter: AthleticsAdapter,
    private val holder: AthleticsAdapter.AthleticsViewHolder
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // The transition must begin before the view changes below so that those changes are
        // animated.
        TransitionManager.beginDelayedTransition(adapter.recyclerView, null)
        val isExpanded = !score.isSelected
        score.isSelected = isExpanded
        holder.binding.apply {
            groupButtons.visibility = if (isExpanded) View.VISIBLE else View.GONE
            tvTitle.maxLines = if (isExpanded) Int.MAX_VALUE else 2
            arrowImage.animate().rotation(if (isExpanded) 180f else 0f).setDuration(300).start()
        }
    }

}
