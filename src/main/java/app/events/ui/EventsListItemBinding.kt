/*
 * Holds the views of one event card, looking each up once by id when the binding is built from an
 * inflated view.
 */
package app.events.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.branelor.granbyma.R

/**
 * The views of one event card (layout events_list_item).
 */
class EventsListItemBinding(val root: View) {
    val tvDate: TextView = root.findViewById(R.id.tv_date)
    val tvTitle: TextView = root.findViewById(R.id.tv_title)
    val tvDescription: TextView = root.findViewById(R.id.tv_description)
    val tvTime: TextView = root.findViewById(R.id.tv_time)
    val tvVenue: TextView = root.findViewById(R.id.tv_venue)
    val expandButton: ImageView = root.findViewById(R.id.expand_button)
    /**
     * A ConstraintLayout Group shows or hides all the views it references together, so one
     * isVisible call toggles them as a set.
     */
    val groupButtons: Group = root.findViewById(R.id.group_buttons)
    val btnMaps: View = root.findViewById(R.id.btn_maps)
    val btnShare: View = root.findViewById(R.id.btn_share)
    val btnAddToCalendar: View = root.findViewById(R.id.btn_add_to_calendar)

    companion object {
        // Inflates the layout and binds it. With attachToParent true and a parent given, the
        // inflater returns the parent, which then becomes root.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            EventsListItemBinding(inflater.inflate(R.layout.events_list_item, parent, attachToParent))
    }
}
