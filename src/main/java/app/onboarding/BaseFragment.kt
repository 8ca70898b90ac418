package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseFragment<LayoutBinding : ViewDataBinding> : Fragment() {

    lateinit var binding: LayoutBinding

    @LayoutRes
    abstract fun getLayoutResId(): Int

    open fun onActivityReady() {
        // optional implementation
    }

    open fun onBindingReady() {
        // optional implementation
    }

    abstract fun setupViews()

    final override fun L(savedInstanceState: Bundle?) {
        super.L(savedInstanceState)
        onActivityReady()
    }

    final override fun O(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        binding.w(A())
        onBindingReady()
        return binding.root
    }

    final override fun f0(view: View, savedInstanceState: Bundle?) {
        setupViews()
    }

}
