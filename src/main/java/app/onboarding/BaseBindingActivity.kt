/*
 * Base activity that inflates its layout through data binding in onCreate and then calls its hooks
 * in a fixed order: onBindingBound, bindViewModel, setupViews (which runs initUi), then
 * setupObservers.
 */
package app.onboarding

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingActivity<LayoutBinding : ViewDataBinding> : androidx.appcompat.app.AppCompatActivity() {

    /**
     * The getter is renamed on the JVM so it does not clash with getBinding, and it stays unset
     * until onCreate.
     */
    @get:JvmName("bindingValue")
    lateinit var binding: LayoutBinding

    fun getBinding(): LayoutBinding = binding

    @LayoutRes
    open fun getLayoutResId(): Int = getLayoutId()

    /**
     * Returns 0 unless a subclass overrides this or getLayoutResId.
     */
    @LayoutRes
    open fun getLayoutId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val resId = getLayoutResId()
        binding = DataBindingUtil.setContentView(this, resId)
        binding.setLifecycleOwner(this)
        onBindingBound()
        bindViewModel()
        setupViews()
        setupObservers()
    }

    open fun onBindingBound() {}

    open fun setupViews() = initUi()

    open fun initUi() {}

    open fun bindViewModel() {}

    open fun setupObservers() {}

}
