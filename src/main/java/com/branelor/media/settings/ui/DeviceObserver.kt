/*
 * Logs each emitted notification device through its toString, with null printed as "null", under
 * the DEVICE debug tag.
 */
package com.branelor.media.settings.ui

import android.util.Log
import androidx.lifecycle.Observer
import app.notification.model.NotificationDevice

object DeviceObserver : Observer<NotificationDevice?> {
    override fun onChanged(t: NotificationDevice?) {
        Log.d("DEVICE", t.toString())
    }
}
