/*
 * Hosts a month-paging ViewPager2 calendar that acts as its own lifecycle owner, so its data
 * binding and LiveData observers follow window attachment. setViewModel passes the view model's
 * months to the month adapter and jumps to endMonth. Each page selection after page 0 writes that
 * month's title into dateSelectionData. When the selected page is within 12 pages of either end,
 * it also launches an IO coroutine that loads the adjacent year. The first attach moves the
 * lifecycle to STARTED, a later re-attach moves it to RESUMED, and a detach drops it to CREATED,
 * which pauses the observers.
 */
package com.branelor.calendar.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.calendar.ui.BaseCalendarViewModel
import app.calendar.ui.CalendarMonthAdapter
import app.calendar.ui.databinding.CalendarViewBinding
import com.branelor.granbyma.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CalendarView(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet), LifecycleOwner {

    /**
     * Driven by hand from the attach and detach callbacks below; LiveData observers registered
     * with this view receive values only while it is at least STARTED.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    private val binding: CalendarViewBinding =
        CalendarViewBinding.inflate(LayoutInflater.from(context), this, true).apply {
            // With this view as the binding's lifecycle owner, binding expressions update only
            // while the view is attached.
            lifecycleOwner = this@CalendarView
            setClipChildren(false)
            setClipToPadding(false)
            // The callback reads viewModel, which setViewModel assigns together with the adapter,
            // so there are no pages to select before that call.
            vpCalendarView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    if (position <= 0) {
                        return
                    }
                    this@CalendarView.viewModel.also { vm ->
                        vm.months.value?.let { currentList ->
                            currentList[position].run {
                                vm.dateSelectionData.setValue(this.title)
                                // Near either end of the loaded months, load the adjacent year
                                if (position < 12) {
                                    // The year is the first dash-separated part of yearMonth
                                    // ("2024-03" on a page within the first 12 gives 2023).
                                    val newPastYear = yearMonth.split("-").first().toInt() - 1
                                    vm.viewModelScope.launch(Dispatchers.IO) {
                                        vm.loadPastYear(newPastYear)
                                    }
                                } else if (position > currentList.size - 12) {
                                    val newFutureYear = yearMonth.split("-").first().toInt() + 1
                                    vm.viewModelScope.launch(Dispatchers.IO) {
                                        vm.loadFutureYear(newFutureYear)
                                    }
                                }
                            }

                        }
                    }
                }
            })

        }
    private lateinit var adapter: CalendarMonthAdapter
    private lateinit var viewModel: BaseCalendarViewModel


    override val lifecycle: Lifecycle get() {
        return lifecycleRegistry
    }

    /**
     * Set on detach and cleared on the next attach, so a re-attach can be told apart from the
     * first one.
     */
    private var wasDetached = false

    init {
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (wasDetached) {
            wasDetached = false
            lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        } else {
            lifecycleRegistry.currentState = Lifecycle.State.STARTED
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        wasDetached = true
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    /**
     * Call this before the calendar is used. Both observers are bound to this view's lifecycle, so
     * the months list and the endMonth jump arrive once the view is attached. endMonth is used as
     * a page index and applied without a scroll animation.
     */
    fun setViewModel(baseCalendarViewModel: BaseCalendarViewModel) {
        viewModel = baseCalendarViewModel
        binding.setViewModel(viewModel)
        adapter = CalendarMonthAdapter(viewModel)
        binding.vpCalendarView.adapter = adapter
        viewModel.months.observe(this) {
            adapter.submitList(it)
        }
        viewModel.endMonth.observe(this) {
            binding.vpCalendarView.setCurrentItem(it, false)
        }
    }
}
