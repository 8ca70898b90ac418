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

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onActivityReady()
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false)
        binding.setLifecycleOwner(viewLifecycleOwner)
        onBindingReady()
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
    }

}
