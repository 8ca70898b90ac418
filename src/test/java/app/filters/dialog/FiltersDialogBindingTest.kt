/*
 * Inflates the filters dialog's generated bindings under Robolectric. The chip test inflates an
 * item with the dialog's chip group as its parent for layout params, then sets its name. The bar
 * test binds a FilterViewModel and clicks done and clear. Done copies mutableFilterId into
 * selectedFilter, and clear posts to resetEvent.
 */
package app.filters.dialog

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import app.filters.dialog.databinding.FiltersDialogBinding
import app.filters.dialog.databinding.FiltersDialogDoneButtonBinding
import app.filters.dialog.databinding.FiltersDialogItemBinding
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The filters dialog: its layouts bind through the filters mapper, and the bar reports or clears the choice. */
@RunWith(RobolectricTestRunner::class)
class FiltersDialogBindingTest {

    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
    )

    @Test
    fun chipShowsTheFilterNameInTheChipGroup() {
        val dialog = FiltersDialogBinding.inflate(inflater, null, false)
        val item = FiltersDialogItemBinding.inflate(inflater, dialog.cgFilters, false)
        item.name = "District"
        // Data binding applies changed values on a later frame, so the main looper is idled before
        // the view is read.
        ShadowLooper.idleMainLooper()
        assertEquals("District", (item.root as Chip).text.toString())
    }

    @Test
    fun doneReportsTheCheckedIdAndClearPostsTheReset() {
        val viewModel = FilterViewModel()
        val bar = FiltersDialogDoneButtonBinding.inflate(inflater, null, false)
        bar.viewModel = viewModel
        ShadowLooper.idleMainLooper()

        bar.btnFiltersDone.performClick()
        // With no filter id set, done leaves selectedFilter null.
        assertNull(viewModel.selectedFilter.value)
        viewModel.mutableFilterId.value = 12L
        bar.btnFiltersDone.performClick()
        // Done reads the id at the moment of the click, so setting it after the first click is
        // enough.
        assertEquals(12L, viewModel.selectedFilter.value)

        bar.btnFiltersClear.performClick()
        // This checks only that some value was posted to resetEvent, not what it was.
        assertNotNull(viewModel.resetEvent.value)
    }
}
