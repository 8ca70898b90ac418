/*
 * A ConstraintLayout that inflates the notification layout and exposes its message, icon, button
 * and card views. It implements ContentViewCallback so it can serve as snackbar content, with both
 * animation hooks left empty. setOnBarTouchListener stores a position callback and attaches
 * NotificationCardTouchListener to the card. The swipe ratios, duration and enable flag are public
 * but not read in this class.
 */
package com.branelor.core_ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import app.widget.NotificationCardTouchListener
import com.branelor.granbyma.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.snackbar.ContentViewCallback

class NotificationCardView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0), ContentViewCallback {

    interface OnBarTouchListener {
        fun onBarTouch(position: Int)
    }

    var onBarTouchListener: OnBarTouchListener? = null

    val minSwipeRatio = 0.10f
    val maxSwipeRatio = 0.60f
    var isSwipeEnabled = true
    val swipeDurationMs = 800f

    var notificationMessage: TextView
    var notificationIcon: ImageView
    var notificationButton: Button
    var notificationCardView: MaterialCardView

    init {
        // Inflates into this view first, so the findViewById lookups below can find the children.
        inflate(context, R.layout.notification_element, this)
        // Lets children draw into the padding area.
        clipToPadding = false
        notificationMessage = findViewById(R.id.notification_message)
        notificationIcon = findViewById(R.id.notification_icon)
        notificationButton = findViewById(R.id.notification_button)
        notificationCardView = findViewById(R.id.notification_card_view)
    }

    /**
     * The touch listener is attached only here, and a null listener still attaches it.
     */
    internal fun setOnBarTouchListener(onBarTouchListener: OnBarTouchListener?) {
        this.onBarTouchListener = onBarTouchListener
        notificationCardView.setOnTouchListener(NotificationCardTouchListener(this))
    }

    override fun animateContentIn(delay: Int, duration: Int) {
    }

    override fun animateContentOut(delay: Int, duration: Int) {
    }

    @Keep
    companion object

}
