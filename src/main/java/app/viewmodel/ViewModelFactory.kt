/*
 * Creates view models from an injected map of view model classes to providers.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(
    private val creators: @JvmSuppressWildcards Map<Class<out ViewModel>,
    Provider<ViewModel>>
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key match is used first. Otherwise the first entry whose class is a subtype of
        // the requested one is used, so asking for a base class returns a registered subclass's
        // provider. With no match, an IllegalArgumentException is thrown.
        val creator = creators[modelClass] ?: creators.entries.firstOrNull {
            modelClass.isAssignableFrom(it.key)
        }?.value ?: throw IllegalArgumentException("unknown model class $modelClass")
        // Any exception from the provider is rethrown wrapped in a RuntimeException.
        try{
            return creator.get() as T
        }catch (e: Exception){
            throw RuntimeException(e)
        }
    }
}
