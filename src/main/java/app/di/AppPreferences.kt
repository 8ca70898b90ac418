package app.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class AppPreferences(application: Application) {

    /**
     * All reads and writes share the one private "SharedPrefs" file.
     */
    val preferences: SharedPreferences = application.getSharedPreferences(
        "SharedPrefs",
        Context.MODE_PRIVATE
    )

    /** The name MainActivity and the auto-subscribe worker read the same file under. */
    val sharedPreferences: SharedPreferences get() = preferences

}
