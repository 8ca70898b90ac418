/*
 * Shows a class section menu as a list bound to ClassSectionMenuViewModel, with a close button
 * that triggers the activity's back handling. initAdapter builds the adapter, and setupViews fills
 * it from the view model's items and attaches it to the list. Any emission from the view model's
 * data closes the menu by clicking the close button.
 */
package com.branelor.class_section_menu

import androidx.fragment.app.viewModels
import app.classes.di.ClassSectionMenuAdapter
import app.classes.di.ClassSectionMenuViewModel
import app.classes.databinding.ClassesSectionBindingBase
import app.onboarding.BaseFragment2
import app.onboarding.BaseViewModel2
import com.branelor.granbyma.R

class ClassSectionMenuFragment :
    BaseFragment2<ClassesSectionBindingBase>() {

    override val provideViewModel: BaseViewModel2
        get() = viewModel
    private val viewModel: ClassSectionMenuViewModel by viewModels { viewModelFactory }
    private lateinit var adapter: ClassSectionMenuAdapter

    override fun setupViews() {
        adapter.submitList(viewModel.items)

        binding.fabClose.setOnClickListener {
            requireActivity().onBackPressed()
        }
        binding.rvClassesSectionMenu.adapter = adapter
        // Every emission closes the menu, whatever its value.
        viewModel.data.observe(viewLifecycleOwner, {
            binding.fabClose.performClick()
        })
    }

    override fun initAdapter() {
        adapter = ClassSectionMenuAdapter(viewModel)
    }

    override fun getLayoutResId() = R.layout.class_section_menu_fragment
    override fun bindViewModel() {
        binding.setViewModel(viewModel)

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
