/*
 * Shows a class's teacher list in a RecyclerView and refills it from the view model's uiState each
 * time that state emits. One view model, built by the base fragment's factory, backs the adapter,
 * the data binding and the base class.
 */
package com.branelor.rooms.class_info.ui

import androidx.fragment.app.viewModels
import app.onboarding.BaseFragment2
import app.onboarding.BaseViewModel2
import app.classinfo.viewmodel.ClassInfoViewModel
import app.classinfo.viewmodel.TeacherListAdapter
import app.classinfo.ui.ClassInfoHeaderBinding

class ClassInfoFragment :
    BaseFragment2<ClassInfoHeaderBinding>() {

    val classInfoViewModel: ClassInfoViewModel by viewModels { getViewModelFactory() }
    lateinit var adapter: TeacherListAdapter


    override fun setupView() {
        // The adapter has to exist before the observer below, because that observer calls
        // submitList on it.
        adapter = TeacherListAdapter(classInfoViewModel)
        binding.rvTeachers.adapter = adapter
        classInfoViewModel.uiState.observe(this.viewLifecycleOwner) {
            adapter.submitList(it.teacherList)
        }
    }

    override fun bindViewModel() {
        binding.viewModel = classInfoViewModel
    }

    override fun getViewModelInstance(): BaseViewModel2 {
        return classInfoViewModel
    }

    override fun getLayoutResId(): Int {
        return com.branelor.granbyma.R.layout.class_info_fragment
    }


}
