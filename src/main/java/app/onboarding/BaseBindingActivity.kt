package app.onboarding

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseBindingActivity<LayoutBinding : ViewDataBinding> : androidx.appcompat.app.AppCompatActivity() {

    lateinit var binding: LayoutBinding

    @LayoutRes
    abstract fun getLayoutResId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val resId = getLayoutResId()
        binding = DataBindingUtil.setContentView(this, resId)
        binding.setLifecycleOwner(this)
        onBindingBound()
        setupViews()
    }

    open fun onBindingBound() {}

    abstract fun setupViews()

}
