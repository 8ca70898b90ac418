package app.onboarding

import p.k.g
import p.k.h

abstract class BaseViewModel : BaseViewModel2(), g {

    private val lifecycleRegistry: h by lazy { h() }

    override fun b(callback: g.a) {
        lifecycleRegistry.b(callback)
    }

    override fun d(callback: g.a) {
        lifecycleRegistry.i(callback)
    }
}
