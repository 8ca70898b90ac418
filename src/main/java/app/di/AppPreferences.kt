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

}
