/*
 * Provides a shared WebView callback for Boolean results that ignores every value it receives.
 */
package app.auth.login.flow

import android.webkit.ValueCallback

class BooleanValueCallback<T> : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) {}

    companion object {
        @JvmStatic
        val instance = BooleanValueCallback<Any?>()
    }
}
