/*
 * Fragment that shows the empty_fragment layout and sets up no views of its own.
 */
package com.branelor.app.z_base

import app.databinding.ViewBindingBase
import app.onboarding.BaseFragment
import com.branelor.granbyma.R

class EmptyFragment : BaseFragment<ViewBindingBase>() {

    override fun getLayoutId(): Int = R.layout.empty_fragment

    override fun setupViews() = Unit
}
