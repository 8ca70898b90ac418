package app.onboarding

import androidx.fragment.app.Fragment
import p.p.d0

class SavedStateResultObserver<T>(private val fragment: Fragment, private val callback: (T) -> Unit, private val key: String) :
    d0<T> {
    override fun d(t: T) {
        callback(t)
        p.h.b.e.t(fragment).c()?.a()?.remove<T>(key)
    }
}
