/*
 * Data binding adapters for bold text, selected menu styling, visibility, avatars with an initials
 * placeholder, pull-to-refresh and expandable text. The plain @JvmStatic functions further down
 * have no @BindingAdapter annotation and only pass their arguments on to the annotated adapters.
 */
package app.onboarding

import android.graphics.Typeface
import android.graphics.drawable.shapes.OvalShape
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.calendar.ui.orFalse
import app.calendar.ui.getThemeColor
import app.widget.TextDrawable
import com.branelor.core_ui.customviews.ExpandableTextView
import com.branelor.granbyma.R
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import java.util.Locale
import kotlin.math.min

object BindingAdapters {

    @JvmStatic
    @BindingAdapter("textBold")
    fun setTextBold(view: TextView, isBold: Boolean) {
        // A null typeface keeps the default font family and applies only the bold or normal style.
        view.setTypeface(null, if (isBold) Typeface.BOLD else Typeface.NORMAL)
    }

    @JvmStatic
    @BindingAdapter(value = ["selectedStyle"])
    fun setSelectedStyle(view: TextView, selectedStyle: Boolean) {
        // The selected state uses the headline4 appearance with a selected-menu icon at the start,
        // and the unselected state uses subtitle1 with all compound drawables cleared.
        if (selectedStyle) {
            val value = TypedValue()
            view.context.theme.resolveAttribute(R.attr.textAppearanceHeadline4, value, true)
            view.setTextAppearance(value.data)
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(view.context, R.drawable.ic_selected_menu), null, null, null
            )
        } else {
            val value = TypedValue()
            view.context.theme.resolveAttribute(R.attr.textAppearanceSubtitle1, value, true)
            view.setTextAppearance(value.data)
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
        // This comes after setTextAppearance in both branches, so white overrides any color the
        // appearance sets.
        view.setTextColor(ContextCompat.getColor(view.context, android.R.color.white))
    }

    @JvmStatic
    @BindingAdapter(value = ["toVisible"])
    fun bindVisibility(view: View, visible: Boolean?) {
        // Any result other than true from orFalse, including the null case, uses GONE, so the view
        // takes no layout space.
        view.visibility = if (visible.orFalse()) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter(
        value = ["avatarUrl", "avatarInitials", "useEllipse", "avatarColor", "avatarTextColor"],
        requireAll = true
    )
    /**
     * requireAll means the adapter only applies when a layout sets all five attributes, but each
     * value can still be null. color and textColor are resource ids, and without them the theme's
     * colorPrimary and colorOnPrimary are used.
     */
    fun loadInitialsAvatar(
        view: ImageView,
        url: String?,
        initials: String?,
        useEllipse: Boolean?,
        color: Int?,
        textColor: Int?,
    ) {

        val initialsColor = textColor?.let {
            view.context.getColor(it)
        } ?: view.context.getThemeColor(R.attr.colorOnPrimary)
        val bgColor = color?.let { view.context.getColor(it) }
            ?: view.context.getThemeColor(android.R.attr.colorPrimary)
        // The request is built first and always loaded into the view, with a placeholder attached
        // only when there are initials.
        val request = Glide.with(view.context).load(url).transform(CenterCrop()).apply(RequestOptions.circleCropTransform())

        // For example, "ada king lovelace" gives "AK". "ada  king" splits into "ada", "" and
        // "king", so its first two words give just "A". A non-empty string always splits into at
        // least one word, so reduce never sees an empty list.
        if (!initials.isNullOrEmpty()) {
            // At most the first two words contribute one letter each
            val f = initials.split(' ').let { it.subList(0, min(2, it.size)) }
                .map { it.firstOrNull()?.toString() ?: "" }
                .reduce { acc, s -> acc + s }.uppercase(Locale.getDefault())
            // The drawn initials are shown while the image loads.
            request.placeholder(
                TextDrawable(TextDrawable.TextDrawableBuilder().apply {
                    this.fontColor = initialsColor
                    // A border is drawn only when useEllipse is true.
                    if (useEllipse.orFalse()) this.borderThickness = 4
                    this.shape = OvalShape()
                    this.color = bgColor
                    this.text = f
                })
            )
        }
        request.into(view)
    }

    @JvmStatic
    @BindingAdapter(value = ["app:onRefresh"])
    fun setOnRefresh(view: SwipeRefreshLayout, function: Function0<Unit>) {
        view.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // The spinner is stopped at once, before function runs, so the layout never stays
                // in the refreshing state while waiting on the callback.
                view.isRefreshing = false
                function()
            }
        })
    }

    // The same adapters under the names some generated bindings call them by.
    @JvmStatic
    fun setVisible(view: View, visible: Boolean?) = bindVisibility(view, visible)

    @JvmStatic
    fun setRefreshListener(view: SwipeRefreshLayout, function: Function0<Unit>) = setOnRefresh(view, function)

    @JvmStatic
    fun setHighlighted(view: TextView, highlighted: Boolean) = setSelectedStyle(view, highlighted)

    @JvmStatic
    fun setSelectedState(view: TextView, selected: Boolean) = setSelectedStyle(view, selected)

    /**
     * Sets the text directly, and null clears it.
     */
    @JvmStatic
    fun setTextTest(view: TextView, text: CharSequence?) {
        view.text = text
    }

    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["app:expandableText"])
    fun setExpandableText(view: ExpandableTextView, text: CharSequence) {
        view.applyExpandableText(text, true, true,
            false)
    }
}
