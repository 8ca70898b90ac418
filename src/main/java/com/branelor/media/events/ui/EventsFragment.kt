/*
 * Shows a paged list of events for a section, with a filter dialog, a calendar panel that can be
 * toggled, and map, share and add-to-calendar actions, all driven by LiveData on EventsViewModel.
 * A section of type EVENTS loads the filter list into allItems and calls selectEvent with null. A
 * change to selectedItem points the data source at a new sectionId and invalidates it, and each
 * resulting pagedList goes to the adapter. The networkState observer then sets list visibility and
 * the scroll position. Every observer is registered in initViews against viewLifecycleOwner, so it
 * stops when the view is destroyed.
 */
package com.branelor.media.events.ui

import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.transition.TransitionManager
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.branelor.granbyma.R
import app.core.media.events.ui.databinding.EventsFragmentBinding
import app.calendar.ui.getThemeColor
import app.calendar.ui.openMapsWithNavigation
import app.calendar.ui.createShareTextChooser
import app.di.Resource
import app.events.ui.CollapseAppBarRunnable
import app.events.ui.EventIdHandler
import app.events.ui.EventsAdapter
import app.events.ui.EventsViewModel
import app.events.ui.ResetFilterAction
import app.filters.dialog.FiltersDialogFragment
import app.onboarding.BaseFragment2
import app.onboarding.BaseViewModel2
import app.organization.model.SectionType
import app.widget.SpacingItemDecoration
import com.google.android.material.appbar.AppBarLayout
import java.io.Serializable
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs

class EventsFragment : BaseFragment2<EventsFragmentBinding>() {

    /**
     * Created lazily through the factory from provideViewModelFactory and scoped to this fragment,
     * so it outlives view recreation.
     */
    val eventsViewModel by viewModels<EventsViewModel> { provideViewModelFactory() }
    /**
     * Assigned in initViews before any observer that reads it is registered.
     */
    private lateinit var adapter: EventsAdapter

    override fun getViewModel(): BaseViewModel2 = eventsViewModel

    override fun getLayoutId(): Int = R.layout.events_fragment

    override fun initViews() {
        // Only sections of type EVENTS replace the filter list; other section types leave the
        // current filters and selection unchanged.
        eventsViewModel.sectionModel.observe(viewLifecycleOwner, Observer { sectionModel ->
            if (sectionModel.type == SectionType.EVENTS) {
                eventsViewModel.allItems.value = sectionModel.sectionFilters
                eventsViewModel.selectEvent(null)
            }
        })

        binding.eventsToolbar.setOnMenuItemClickListener { menuItem ->
            if (menuItem.itemId == R.id.events_filter) {
                FiltersDialogFragment().apply {
                    onFilterSelected = EventIdHandler(this@EventsFragment)
                    onNoFilterSelected = ResetFilterAction(this@EventsFragment)
                    arguments = Bundle().apply {
                        // Each filter in allItems is passed through the mapper into an array
                        // stored under "filters". When allItems is null, the array is empty.
                        val fs = eventsViewModel.allItems.value.orEmpty().map {
                            eventsViewModel.mapper.map(it.id, it.name)
                        }.toTypedArray()
                        putSerializable("filters", fs as Serializable)
                        // Sends -1 as the selected id when no filter is selected.
                        putLong(
                            "selected_filter_id",
                            eventsViewModel.selectedItem.value?.id ?: -1
                        )
                    }
                }.show(parentFragmentManager, FiltersDialogFragment::class.java.simpleName)
            } else if (menuItem.itemId == R.id.menu_calendar) {
                // Toggle the calendar visibility, animating the change
                eventsViewModel.refreshFlags.value =
                    eventsViewModel.refreshFlagsLive.value?.run { Pair(!first, true) }
            }

            // Returns true for every menu click, including ids that match neither branch, so the
            // click is always treated as handled.
            true
        }

        adapter = EventsAdapter(eventsViewModel, binding.rvEventsList)
        binding.rvEventsList.addItemDecoration(SpacingItemDecoration(24))
        binding.rvEventsList.adapter = adapter

        // Each new paged list resets the view to the top; a requested scroll target is applied
        // later by the networkState observer.
        eventsViewModel.pagedList.observe(viewLifecycleOwner, Observer {
            adapter.submitList(it)
            binding.rvEventsList.scrollToPosition(0)
        })

        // Loading states are skipped, so visibility and scrolling are decided only once a load has
        // finished or failed.
        eventsViewModel.networkState.observe(viewLifecycleOwner, Observer { res ->
            if (res is Resource.Loading) return@Observer

            if (adapter.currentList.isNullOrEmpty()) {
                binding.rvEventsList.visibility = View.GONE
            } else {
                binding.rvEventsList.visibility = View.VISIBLE
                // Jump to the event requested by the section, if it is in the list
                val scrollToId = eventsViewModel.sectionModel.value?.scrollToId
                // Yields -1 when the list is null or no item has scrollToId. For example, if
                // scrollToId matches the item at position 3, the list smooth-scrolls to 3 and then
                // collapses the app bar for index 3.
                val index = adapter.currentList?.indexOfFirst { it.id == scrollToId } ?: -1
                if (index >= 0) {
                    binding.rvEventsList.smoothScrollToPosition(index)
                    // Posting runs the runnable later on the view's message queue, after the
                    // smooth scroll has been started.
                    binding.rvEventsList.post(CollapseAppBarRunnable(index, this))
                } else {
                    binding.rvEventsList.scrollToPosition(0)
                    binding.appBar.setExpanded(true)
                }
            }

            // Recomputes visibility after both branches above, and the empty-results text always
            // takes the opposite state to the list.
            binding.rvEventsList.visibility =
                if (adapter.currentList.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.tvEventsEmptyResults.visibility =
                if (adapter.currentList.isNullOrEmpty()) View.VISIBLE else View.GONE
        })

        eventsViewModel.selectedItem.observe(viewLifecycleOwner, Observer {
            eventsViewModel.apply {
                // sectionId is written only when it differs, but the source is invalidated on
                // every emission, so choosing the same filter again still reloads the list.
                if ((eventsDataSourceFactory.sectionId) != it?.id) {
                    eventsDataSourceFactory.sectionId = it?.id
                }
                eventsDataSourceFactory.invalidateSource()
            }

            // Looks the filter button up inside the toolbar's first child. Its background is fully
            // opaque (alpha 255) when a filter is selected and faint (25) when none is, and the
            // icon tint switches to stay in contrast.
            val btn = binding.eventsToolbar.getChildAt(0).findViewById<View>(R.id.events_filter)
            btn?.run {
                setBackgroundResource(R.drawable.circle_menu_item_primary)
                background.alpha = if (it != null) 255 else 25
            }
            binding.eventsToolbar.menu.findItem(R.id.events_filter).icon.setTint(
                requireContext().getThemeColor(if (it != null) R.attr.colorOnPrimary else R.attr.colorPrimary)
            )
        })

        eventsViewModel.firstItem.observe(viewLifecycleOwner, Observer {
            // Opens map navigation to the emitted event's latitude and longitude.
            requireContext().openMapsWithNavigation(it.latitude, it.longitude)
        })

        eventsViewModel.secondItem.observe(viewLifecycleOwner, Observer { event ->
            StringBuilder().apply {
                // Builds the share text: "start -> end" only when the dates differ, then a
                // newline, then the title and description lines when they are non-empty, then
                // either the all-day label or parsedTime, and finally " | venue" when a venue is
                // set.
                append(event.startDate)
                if (event.startDate != event.endDate) {
                    append(" -> ").append(event.endDate)
                }
                append("\n")
                if (event.title.isNotEmpty()) append(event.title).append("\n")
                if (event.description.isNotEmpty()) append(event.description).append("\n")
                append(
                    if (event.allDay) {
                        getString(R.string.all_day)
                    } else {
                        event.parsedTime
                    }
                )
                if (event.venue.isNotEmpty()) append(" | ").append(event.venue)
            }.run { requireContext().createShareTextChooser(this.toString()) }
        })

        eventsViewModel.thirdItem.observe(viewLifecycleOwner, Observer { event ->
            Intent(Intent.ACTION_INSERT).apply {
                type = "vnd.android.cursor.item/event"

                if (event.title.isNotEmpty()) putExtra(CalendarContract.Events.TITLE, event.title)
                if (event.venue.isNotEmpty()) {
                    putExtra(
                        CalendarContract.Events.EVENT_LOCATION,
                        event.venue
                    )
                }
                if (event.description.isNotEmpty()) {
                    putExtra(
                        CalendarContract.Events.DESCRIPTION,
                        event.description
                    )
                }

                putExtra(CalendarContract.Events.ALL_DAY, event.allDay)

                // Parsing with a ParsePosition returns null on a string that does not match the
                // pattern instead of throwing, so a bad date leaves that time extra without a
                // value.
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).run {
                    putExtra(
                        CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                        parse(event.formattedStart, ParsePosition(0))?.time
                    )
                    putExtra(
                        CalendarContract.EXTRA_EVENT_END_TIME,
                        parse(event.formattedEnd, ParsePosition(0))?.time
                    )
                }

                // Marks the new calendar entry as private and as busy time.
                putExtra(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_PRIVATE)
                putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
            }.run { startActivity(this) }
        })

        // first: calendar shown, second: animate the change
        eventsViewModel.refreshFlagsLive.observe(viewLifecycleOwner, Observer {
            // Animates only when the pair's second value is true; the app-bar collapse listener
            // writes false, so hiding on collapse happens without a transition.
            if (it.second) {
                TransitionManager.beginDelayedTransition(binding.eventsRoot)
            }

            binding.eventsToolbar.getChildAt(0).findViewById<View>(R.id.menu_calendar)?.run {
                setBackgroundResource(R.drawable.circle_menu_item_primary)
                background?.alpha = if (it.first) 255 else 25
            }
            // Tints the menu item at index 1 the same way the calendar button's background is set.
            binding.eventsToolbar.menu.getItem(1).icon.setTint(
                requireContext().getThemeColor(if (it.first) R.attr.colorOnPrimary else R.attr.colorPrimary)
            )

            binding.calendar.visibility = if (it.first) View.VISIBLE else View.GONE
        })

        // Hide the calendar once the app bar is fully collapsed
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            if (abs(offset) == appBarLayout.totalScrollRange) {
                // The offset equals totalScrollRange only when the bar is fully collapsed, so this
                // fires on every offset event while it stays collapsed.
                eventsViewModel.refreshFlags.value = Pair(false, false)
            }
        })
    }

    override fun bindViewModel() {
        // Gives the layout's data-binding expressions access to the view model.
        binding.viewModel = eventsViewModel
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
