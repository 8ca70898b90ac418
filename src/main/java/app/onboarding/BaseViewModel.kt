/*
 * Adds data binding's Observable to BaseViewModel2. The callbacks that are added and removed are
 * kept in a PropertyChangeRegistry, which is only created on first use.
 */
package app.onboarding

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry

abstract class BaseViewModel : BaseViewModel2(), Observable {

    private val lifecycleRegistry: PropertyChangeRegistry by lazy { PropertyChangeRegistry() }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        lifecycleRegistry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        lifecycleRegistry.remove(callback)
    }
}
