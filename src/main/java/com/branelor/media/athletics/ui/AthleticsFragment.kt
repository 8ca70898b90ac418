/*
 * Shows a paged, filterable list of athletics games and turns one-shot view-model events into
 * share, map-navigation and add-to-calendar intents. All wiring happens in setUpViews: an
 * ATHLETICS section sets the full game list, the filter dialog and applyFilters produce
 * filteredGames, and those ids reload the paging source whose pagedList feeds the adapter. The
 * refreshing pair holds whether the calendar is shown and whether the change should animate. The
 * toolbar button and the app bar collapse both write that pair, and one observer applies it to the
 * views.
 */
package com.branelor.media.athletics.ui

import android.content.Intent
import android.provider.CalendarContract
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.transition.TransitionManager
import android.view.View
import androidx.fragment.app.viewModels
import app.calendar.viewmodel.AthleticsAdapter
import app.calendar.viewmodel.AthleticsViewModel
import app.calendar.viewmodel.ScoreBadgeSpan
import app.calendar.databinding.CalendarFragmentBinding
import app.calendar.ui.getThemeColor
import app.calendar.ui.openMapsWithNavigation
import app.calendar.ui.createShareTextChooser
import app.di.Resource
import app.onboarding.BaseFragment2
import app.onboarding.BaseViewModel2
import app.widget.SpacingItemDecoration
import app.organization.model.SectionType
import app.selection.dialog.SelectionDialog
import com.branelor.granbyma.R
import com.google.android.material.appbar.AppBarLayout
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs

class AthleticsFragment : BaseFragment2<CalendarFragmentBinding>() {

    companion object {
        const val SPACING = 24
        /**
         * Used both as the toolbar's first child view and as its first menu item, so the calendar
         * toggle is expected to be the first menu item.
         */
        const val ZERO_INDEX = 0
    }

    private lateinit var adapter: AthleticsAdapter

    override fun setUpViews() {
        adapter = AthleticsAdapter(athleticsViewModel, binding.rvAthletics)

        binding.rvAthletics.addItemDecoration(SpacingItemDecoration(SPACING))
        binding.rvAthletics.adapter = adapter

        // Only ATHLETICS sections act; any other type is ignored. Resetting with an empty list
        // clears the selection whenever the game set changes.
        athleticsViewModel.activeOrganizations.observe(viewLifecycleOwner) {
            when (it.type) {
                SectionType.ATHLETICS -> {
                    athleticsViewModel.mutableAllGames.value = it.sectionFilters
                    athleticsViewModel.applyFilters(emptyList())
                }
                else -> {
                }
            }
        }

        binding.athleticsToolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.athletics_menu_calendar) {
                // Flips the calendar flag and asks for an animated change. If refreshing has no
                // value yet, null is stored.
                athleticsViewModel.mutableRefreshing.value =
                    athleticsViewModel.refreshing.value?.let { calPair ->
                        calPair.first.not() to true
                    }
            }
            // Every menu click is consumed, not only the calendar item.
            true
        }

        athleticsViewModel.pagedList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }

        athleticsViewModel.refreshing.observe(viewLifecycleOwner) {
            // The second flag is false when the app bar collapse hides the calendar, so that
            // change skips the transition.
            if (it.second) TransitionManager.beginDelayedTransition(binding.coordinatorLayout)
            val bool = it.first
            binding.athleticsToolbar.getChildAt(ZERO_INDEX).findViewById<View>(R.id.athletics_menu_calendar)
                ?.setBackgroundResource(R.drawable.circle_menu_item_primary)
            binding.athleticsToolbar.getChildAt(ZERO_INDEX).findViewById<View>(R.id.athletics_menu_calendar)
                ?.background?.alpha = if (bool) 255 else 25
            binding.athleticsToolbar.menu.getItem(ZERO_INDEX).icon.setTint(
                getThemeColor(requireContext(), if (bool) R.attr.colorOnPrimary else R.attr.colorPrimary
                )
            )
            binding.calendar.visibility = if (bool.not()) View.GONE else View.VISIBLE
        }

        binding.fabOpenFilters.setOnClickListener {
            // All games become the dialog's choices and the current filtered games its
            // preselection. A missing list becomes an empty array.
            SelectionDialog.showFilterDialog(
                childFragmentManager,
                getString(R.string.choose_team_sport),
                athleticsViewModel.mutableAllGames.value?.map { sg ->
                    athleticsViewModel.mapper.map(sg.id, sg.name)
                }.orEmpty().toTypedArray(),
                athleticsViewModel.mutableFilteredGames.value?.map { sg ->
                    athleticsViewModel.mapper.map(sg.id, sg.name)
                }.orEmpty().toTypedArray(),
                onFiltersSelected = {
                    athleticsViewModel.applyFilters(it)
                }
            )
        }

        athleticsViewModel.filteredGames.observe(viewLifecycleOwner) {
            // A copy is taken because filterIds is cleared next and then refilled.
            val groupIds = it.map { item -> item.id }.toMutableList()
            // Hand the selected ids to the paging source and reload it
            athleticsViewModel.athleticsDataSourceFactory.apply {
                filterIds.clear()
                filterIds.addAll(groupIds)
                // Invalidating makes the paging source reload with the new ids, which in turn
                // emits a new pagedList.
                invalidateSource()
            }

            athleticsViewModel.selectedFilterIds = ArrayList(groupIds)

            if (it.isEmpty()) {
                binding.fabOpenFilters.text = getString(R.string.choose_team_sport)
            } else {
                // The format is two spaces, the count, three spaces, then the label. For 3 games
                // the span end of 5 covers "  3  "; for 12 games the end of 6 covers "  12  ".
                // Both then get a smaller size and the badge drawing.
                val message = String.format(
                    "  %s   %s", it.size,
                    getString(R.string.team_sport_selected)
                )
                val mutableMessage = SpannableString(message)
                mutableMessage.setSpan(
                    RelativeSizeSpan(0.85f),
                    0, if (it.size < 10) 5 else 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mutableMessage.setSpan(
                    ScoreBadgeSpan(context),
                    0, if (it.size < 10) 5 else 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.fabOpenFilters.text = mutableMessage
            }
        }

        athleticsViewModel.header.observe(viewLifecycleOwner) {
            // Builds the share text as date, then either "home vs. away" or the title, then the
            // time. The address is appended after " | " only when present.
            val content = StringBuilder()
            content.append(it.month).append(" ").append(it.day).append("\n")
            if (it.isVersus) content.append(it.homeTeam).append(" vs. ").append(it.awayTeam).append("\n")
            else content.append(it.title).append("\n")
            content.append(it.time)
            if (it.address.isNullOrEmpty().not()) content.append(" | ").append(it.address)
            requireContext().createShareTextChooser(content.toString())
        }

        athleticsViewModel.score.observe(viewLifecycleOwner) {
            // The score event carries the coordinates that are handed to map navigation.
            openMapsWithNavigation(
                requireContext(),
                it.latitude,
                it.longitude
            )
        }

        athleticsViewModel.networkState.observe(viewLifecycleOwner) {
            // Visibility is decided only after loading ends, so an empty list while a load is
            // running does not show the empty text.
            if (it !is Resource.Loading) {
                binding.rvAthletics.visibility =
                    if (adapter.currentList.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.txtEmptyResults.visibility =
                    if (adapter.currentList.isNullOrEmpty()) View.VISIBLE else View.GONE
                // A non-empty result scrolls to the top and expands the app bar, which also keeps
                // the collapse listener below from firing.
                if (adapter.currentList.isNullOrEmpty().not()) {
                    binding.rvAthletics.scrollToPosition(0)
                    binding.appBarLayout.setExpanded(true)
                }
            }
        }

        athleticsViewModel.detail.observe(viewLifecycleOwner) {
            val intent = Intent(Intent.ACTION_INSERT)
            intent.type = "vnd.android.cursor.item/event"
            // Title and location extras are added only when non-empty; otherwise the calendar
            // app's form leaves them blank.
            if (it.title.isNullOrEmpty().not()) intent.putExtra(CalendarContract.Events.TITLE, it.title)
            if (it.address.isNullOrEmpty().not()) intent.putExtra(CalendarContract.Events.EVENT_LOCATION, it.address)
            // The date must match year-month-day hours:minutes:seconds in the device locale. If it
            // does not, dateObject is null and no begin time value is sent.
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // An empty or mismatched string makes parse return null rather than throw.
            val dateObject = format.parse(it.formattedDate.orEmpty(), ParsePosition(0))
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, dateObject?.time)
            intent.putExtra(
                CalendarContract.Events.ACCESS_LEVEL,
                CalendarContract.Events.ACCESS_PRIVATE
            )
            intent.putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
            startActivity(intent)
        }

        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) - appBarLayout.totalScrollRange == 0) {
                athleticsViewModel.mutableRefreshing.value = false to false
            }
        })
    }

    /**
     * The view model is created lazily from the base class's viewModelFactory on first access
     * inside setUpViews.
     */
    private val athleticsViewModel: AthleticsViewModel by viewModels { viewModelFactory }

    override val provideViewModel: BaseViewModel2
        get() = athleticsViewModel

    override fun bindViewModel() {
        // Gives the layout's data-binding expressions the same view-model instance the observers
        // use.
        binding.viewModel = athleticsViewModel
    }

    override fun getLayoutId() = R.layout.athletics_fragment

    override fun onViewDestroyed() {
    }
}
