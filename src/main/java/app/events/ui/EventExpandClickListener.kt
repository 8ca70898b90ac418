/*
 * Toggles an event row between collapsed and expanded on click. The new state is stored in the
 * Event itself, and the view changes are animated through a delayed transition on the adapter's
 * recycler view.
 */
package app.events.ui

import android.transition.TransitionManager
import android.view.View
import androidx.core.view.isVisible
import app.events.data.Event

class EventExpandClickListener(
    private val event: Event,
    private val binding: EventsAdapter,
    private val holder: EventsAdapter.EventViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Must run before the edits below, so that the maxLines and visibility changes animate
        // together.
        TransitionManager.beginDelayedTransition(binding.recyclerView)

        val expanded = !event.expanded
        event.expanded = expanded

        holder.binding.tvTitle.maxLines = if (expanded) Int.MAX_VALUE else 2
        holder.binding.tvDescription.maxLines = if (!expanded) 2 else Int.MAX_VALUE
        holder.binding.groupButtons.isVisible = expanded

        holder.binding.expandButton.animate()
            .rotation(if (expanded) 180f else 0f)
            .setDuration(300)
            .start()
    }
}
