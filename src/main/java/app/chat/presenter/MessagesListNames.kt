package app.chat.presenter

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.net.helper.ApplicationHelper

/** A callback without arguments, as the list's refresh and retry actions are typed. */
typealias NoArgExt<R> = () -> R

/** Whether the device has a network connection, read when asked. */
val ApplicationHelper.connected: LiveData<Boolean>
    get() {
        // Each read makes a new LiveData holding one value. It does not update when connectivity
        // later changes.
        val manager = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        return MutableLiveData(manager.activeNetworkInfo?.isConnected == true)
    }
