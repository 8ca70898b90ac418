package app.calendar.ui

import android.content.Context
import androidx.annotation.AttrRes

/** [Context.getThemeColor] called with the context as its first argument. */
fun getThemeColor(context: Context, @AttrRes code: Int): Int = context.getThemeColor(code)

/** [Context.openMapsWithNavigation] called with the context first; a missing coordinate is sent empty. */
fun openMapsWithNavigation(context: Context, lat: String?, lng: String?) =
    context.openMapsWithNavigation(lat.orEmpty(), lng.orEmpty())
