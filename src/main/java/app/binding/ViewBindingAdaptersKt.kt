/*
 * Data binding adapters for views: one hides a view unless told explicitly not to, one loads a
 * circular avatar with an initials placeholder, and one sets a switch's state from a nullable
 * boolean. Each runs when data binding meets its attribute on a layout view.
 */
@file:JvmName("ViewBindingAdaptersKt")

package app.binding

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import app.calendar.ui.dpToPx
import app.widget.TextDrawable
import com.branelor.granbyma.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import java.util.Locale

@BindingAdapter(value = ["bind_visibility"], requireAll = false)
public fun View.bindVisibility(goneWhen: Boolean?) {
    // Only an explicit false shows the view; true and null both hide it.
    this.visibility = if (goneWhen == false) View.VISIBLE else View.GONE
}

@BindingAdapter(value = ["app:image_url", "app:first_name",
    "app:last_name"], requireAll = false)
public fun ImageView.loadAvatar(imageUrl: String?, firstName: String?, lastName: String?) {
    val context = this.context

    // Takes the first letter of each name, uppercased in the default locale, so "ada" and
    // "lovelace" give "AL"; a missing or empty name adds nothing.
    val fallbackInitials =
        "${firstName?.firstOrNull() ?: ""}${lastName?.firstOrNull() ?: ""}".toUpperCase(Locale.getDefault())

    val defaultAvatarJpg = context.resources.getString(R.string.avatar_default_small)
    val svgFilePath = context.resources.getString(R.string.avatar_default)

    // A URL containing either default avatar resource string is treated like a missing URL and
    // becomes an empty string.
    val fixedImageUrl = if (imageUrl != null &&
        (imageUrl.contains(defaultAvatarJpg) || imageUrl.contains(svgFilePath))
    ) {
        ""
    } else {
        imageUrl ?: ""
    }

    val textDrawable =
        TextDrawable.TextDrawableBuilder()
            .apply {
                fontSize = 24.dpToPx()
                ResourcesCompat.getFont(context, R.font.roboto_light)?.let { fontTypeface = it }
                textColor = ContextCompat.getColor(context, R.color.colorPrimary)
            }
            .build(fallbackInitials, 0)

    Glide.with(context)
        .load(fixedImageUrl)
        .transform(CircleCrop())
        .placeholder(textDrawable)
        .into(this)
}

/** Sets the media/rooms switch to the given side without animating it; null counts as media. */
@BindingAdapter("checked")
fun bindChecked(view: com.branelor.core_ui.customviews.BranelorSwitch, checked: Boolean?) {
    view.checked = checked == true
}
