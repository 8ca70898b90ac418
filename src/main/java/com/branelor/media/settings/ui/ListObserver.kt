/*
 * Casts each emitted value to a nullable list; a value that is not a List throws
 * ClassCastException.
 */
package com.branelor.media.settings.ui

import androidx.lifecycle.Observer

object ListObserver : Observer<Any> {

    override fun onChanged(t: Any) {
        val items = t as List<*>?
    }
}
