/*
 * Hides the view when gone is true or null and shows it only when gone is false.
 */
@file:JvmName("ViewVisibilityKt")

package app.forms.ui

import android.view.View

fun setGoneWhen(view: View, gone: Boolean?) {
    view.visibility = if (gone == null || gone) View.GONE else View.VISIBLE
}
