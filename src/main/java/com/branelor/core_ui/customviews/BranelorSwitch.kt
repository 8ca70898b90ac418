/*
 * Draws a two-label toggle whose click animates both label colors, and the horizontal bias of a
 * background view, toward the opposite side over 300 ms. Each click builds three animators that
 * start from the current on-screen values. It then cancels any running set and plays the new
 * animators together, so a click in mid-animation reverses from wherever things are. The start and
 * end listeners receive this view and the animators. This class itself never flips checked and
 * never calls switchChangedListener.
 */
package com.branelor.core_ui.customviews

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.calendar.ui.getThemeColor
import app.ui.binding.BranelorSwitchBinding
import app.widget.SwitchEndListener
import app.widget.SwitchStartListener
import com.branelor.granbyma.R

class BranelorSwitch(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: BranelorSwitchBinding =
        BranelorSwitchBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Both colors are resolved once from the theme at construction; the two labels swap between
     * them depending on checked.
     */
    private val primaryColor =
        context.getThemeColor(android.R.attr.colorPrimary)
    private val onPrimaryColor =
        context.getThemeColor(R.attr.colorOnPrimary)
    /**
     * Chooses the animation targets. When true, tvSchoolApp heads to primaryColor, tvRooms to
     * onPrimaryColor and vBg to bias 0. When false, each target is reversed and vBg heads to bias
     * 1.
     */
    internal var checked = false
    private var currentAnimator: AnimatorSet? = null

    init {
        setBackgroundResource(R.drawable.box_rounded_corners_color_primary)
        setOnClickListener {

            // Animate both label colors and the background toward the opposite state
            val subtitleTextColorAnimator =
                ValueAnimator.ofArgb(
                    binding.tvSchoolApp.textColors.defaultColor.toArgb(),
                    when (checked) {
                        true -> primaryColor
                        else -> onPrimaryColor
                    }.toArgb()
                ).apply {
                    addUpdateListener {
                        binding.tvSchoolApp.setTextColor(it.animatedValue as Int)
                    }
                }

            val titleTextColorAnimator =
                ValueAnimator.ofArgb(
                    binding.tvRooms.textColors.defaultColor.toArgb(),
                    when (checked) {
                        true -> onPrimaryColor
                        else -> primaryColor
                    }.toArgb()
                ).apply {
                    addUpdateListener {
                        binding.tvRooms.setTextColor(it.animatedValue as Int)
                    }
                }

            // Bias 0 puts vBg at the start edge and 1 at the end edge; starting from the current
            // bias lets an interrupted slide continue from where it is.
            val dividerWeightAnimator =
                ValueAnimator.ofFloat(
                    (binding.vBg.layoutParams as LayoutParams).horizontalBias,
                    when (checked) {
                        true -> 0.0f
                        else -> 1.0f
                    }
                ).apply {
                    addUpdateListener {
                        // Reassigning layoutParams, instead of only changing the existing object,
                        // makes the view request a new layout, so the new bias takes effect on
                        // every frame.
                        binding.vBg.layoutParams =
                            (binding.vBg.layoutParams as LayoutParams).apply {
                                horizontalBias = it.animatedValue as Float
                            }
                    }
                }


            // Cancelling the old set first stops it from writing colors and bias while the new set
            // runs.
            currentAnimator?.cancel()
            currentAnimator = AnimatorSet().apply {
                // The set's duration overrides each child animator's own duration, so all three
                // run for 300 ms.
                duration = 300
                addListener(SwitchStartListener(
                    this@BranelorSwitch,
                    subtitleTextColorAnimator,
                    titleTextColorAnimator,
                    dividerWeightAnimator
                ))
                addListener(SwitchEndListener(
                    this@BranelorSwitch,
                    subtitleTextColorAnimator,
                    titleTextColorAnimator,
                    dividerWeightAnimator
                ))
                playTogether(subtitleTextColorAnimator, titleTextColorAnimator, dividerWeightAnimator)
                start()
            }

        }
    }

    /**
     * Splits the packed color into alpha, red, green and blue bytes by shifting and masking, then
     * rebuilds it with Color.argb. For example, 0xFF6200EE gives 255, 98, 0 and 238.
     */
    fun Int.toArgb(): Int {
        val alpha: Int = this.shr(24) and 0xFF
        val red: Int = this.shr(16) and 0xFF
        val green: Int = this.shr(8) and 0xFF
        val blue: Int = this and 0xFF

        return Color.argb(alpha, red, green, blue)
    }


    /**
     * The no-op default means that calling it before setSwitchChangedListener does nothing.
     */
    internal var switchChangedListener: (Boolean) -> Unit = {}

    fun setSwitchChangedListener(listener: (Boolean) -> Unit) {
        switchChangedListener = listener
    }
}
