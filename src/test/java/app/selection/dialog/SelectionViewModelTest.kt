/*
 * Checks SelectionViewModel.onItemClicked, which takes two flags and the clicked item, through the
 * list it publishes in selectedItemsLive. With the first flag true, a second pick replaces the
 * first. With the first flag false and the second true, alternating clicks on a and b end with
 * only b. The same click on b with the second flag false empties the list.
 */
package app.selection.dialog

import app.model.NamedItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The selection dialog's rules for ticking rows (settings: language, default school, my schools, push groups). */
@RunWith(RobolectricTestRunner::class)
class SelectionViewModelTest {

    private val a = NamedItem(1, "Granby High School")
    /**
     * a and b differ in both id and name, so the assertions tell them apart whichever field
     * NamedItem compares.
     */
    private val b = NamedItem(2, "Granby Middle School")

    @Test
    fun singleSelectionReplacesThePick() {
        val viewModel = SelectionViewModel()
        viewModel.onItemClicked(true, true, a)
        viewModel.onItemClicked(true, true, b)
        assertEquals(listOf(b), viewModel.selectedItemsLive.value)
    }

    @Test
    fun theLastPickStaysWhenOneIsRequired() {
        val viewModel = SelectionViewModel()
        viewModel.onItemClicked(false, true, a)
        viewModel.onItemClicked(false, true, b)
        viewModel.onItemClicked(false, true, a)
        viewModel.onItemClicked(false, true, b)
        assertEquals(listOf(b), viewModel.selectedItemsLive.value)
        // The only change from the clicks above is the second flag, and it turns a click on the
        // sole pick into an empty list.
        viewModel.onItemClicked(false, false, b)
        assertEquals(emptyList<NamedItem>(), viewModel.selectedItemsLive.value)
    }
}
