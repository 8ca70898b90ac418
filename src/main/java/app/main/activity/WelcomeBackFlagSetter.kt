/*
 * Records in shared preferences that the welcome-back screen was seen, for the splash flow to call
 * as a plain function.
 */
package app.main.activity

import com.branelor.app.main.activity.MainActivity

class WelcomeBackFlagSetter(private val mainObserver: MainActivity.SplashObserver) : () -> Unit {
    override operator fun invoke() = mainObserver.mainActivity.viewModel.run {
        sharedPreferencesManager.putBoolean("welcome_back_seen", true)
    }
}
