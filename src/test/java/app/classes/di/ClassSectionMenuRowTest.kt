/*
 * Inflates the class section menu row layout under Robolectric with a Material theme. It binds the
 * row to a ClassSectionMenuViewModel over a ClassesRepository, then clicks it. The repository's
 * selectedTabFlow and the view model's data LiveData are the state the click changes. A click on
 * the row switches the selected tab to the bound item and posts an event to data.
 */
package app.classes.di

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.classes.data.ClassesApi
import app.classes.data.ClassesRepository
import app.classes.databinding.ClassItemBindingBase
import app.classes.model.ClassRouteStub
import app.classes.model.data.SectionType
import app.classes.repository.ClassSectionMenuMapper
import app.net.interceptor.WardHeaderInterceptor
import com.branelor.granbyma.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A row of the class section menu, inflated through the mappers as the adapter does, and its click. */
@RunWith(RobolectricTestRunner::class)
class ClassSectionMenuRowTest {

    private val repository = ClassesRepository(
        WardHeaderInterceptor("https://rooms.test/"),
        object : ClassesApi {
            // Throws if it is ever called. No classes are loaded in this test, so only the
            // repository's own tab state is used.
            override suspend fun fetchClasses(wardId: String?) = throw UnsupportedOperationException()
        },
        ClassRouteStub()
    )

    @Test
    fun rowShowsItsSectionAndAClickSelectsItAndClosesTheMenu() {
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light
        )
        val viewModel = ClassSectionMenuViewModel(repository, ClassSectionMenuMapper())
        val binding = DataBindingUtil.inflate<ClassItemBindingBase>(
            LayoutInflater.from(context), R.layout.class_section_menu_item, null, false
        )
        // The tabs in order: streams, class info, assignments, messages.
        assertEquals(listOf(SectionType.STREAMS, SectionType.CLASS_INFO, SectionType.ASSIGNMENTS, SectionType.MESSAGES), viewModel.items.map { it.type })
        binding.viewModel = viewModel
        // Index 2 is the assignments entry, given the order asserted above.
        binding.item = viewModel.items[2]
        binding.executePendingBindings()
        // The row root's second child is read as the label, so the layout has to keep its TextView
        // at that position.
        assertEquals("Assignments", (binding.root as android.view.ViewGroup).getChildAt(1).let { (it as TextView).text.toString() })

        // Before the click, the selected tab is the first one, streams.
        assertEquals(SectionType.STREAMS, repository.selectedTabFlow.value.type)
        binding.root.performClick()
        assertEquals(SectionType.ASSIGNMENTS, repository.selectedTabFlow.value.type)
        // The fragment closes the menu on this event.
        assertNotNull(viewModel.data.value)
    }
}
