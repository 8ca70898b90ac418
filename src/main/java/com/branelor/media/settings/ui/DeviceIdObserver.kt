/*
 * Logs each emitted Long, with null printed as "null", under the DEVICE ID debug tag.
 */
package com.branelor.media.settings.ui

import android.util.Log
import androidx.lifecycle.Observer

object DeviceIdObserver : Observer<Long?> {

    override fun onChanged(t: Long?) {
        Log.d("DEVICE ID", t.toString())
    }
}
