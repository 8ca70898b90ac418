/*
 * Builds a ClassesMenuViewModel from ClassesRepository, AuthRepository and RoomsRepository. All
 * three share one WardHeaderInterceptor and a Retrofit on rooms.test. One tallera_item row is
 * bound through ItemBindingImpl to the view model and to the second class. Clicking the row is
 * then checked to change selectedClassFlow, to set the interceptor's classId and to post
 * itemClickedEvent.
 */
package app.ui.menu

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import app.auth.AuthApi
import app.auth.AuthInterceptor
import app.auth.AuthRepository
import app.auth.mapper.AuthTokenMapper
import app.classes.data.ClassesApi
import app.classes.data.ClassesRepository
import app.classes.model.ClassRouteStub
import app.classes.model.data.ClassModel
import app.di.AppPreferences
import app.di.provider2.WardUiMapper
import app.menu.binding.ItemBindingImpl
import app.net.interceptor.WardHeaderInterceptor
import app.rooms.mapper.RoomsMapper
import app.rooms.repository.RoomsApi
import app.rooms.repository.RoomsRepository
import app.tallera.ClassesMenuViewModel
import app.tallera.toClassMenuItem
import com.branelor.granbyma.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/** A row of the classes menu: its class name, and a click that selects that class and closes the menu. */
@RunWith(RobolectricTestRunner::class)
class ClassesMenuRowTest {

    @Test
    fun clickSelectsTheRowsClassAndPointsRequestsAtIt() {
        val app = RuntimeEnvironment.getApplication()
        // The same instance goes to all three repositories, so reading ward.classId after the
        // click shows the selection reached it.
        val ward = WardHeaderInterceptor("https://rooms.test/")
        // No converter is added.
        val retrofit = Retrofit.Builder().baseUrl("https://rooms.test/").build()
        val classes = ClassesRepository(ward, retrofit.create(ClassesApi::class.java), ClassRouteStub())
        // Two classes are loaded; the assertion before the click shows c1 is selected at that
        // point.
        classes.updateClasses(listOf(ClassModel(classId = "c1", className = "Algebra I"), ClassModel(classId = "c2", className = "World History")))
        val auth = AuthRepository(7, retrofit.create(AuthApi::class.java), AuthTokenMapper(), AuthInterceptor("https://rooms.test/"), ward, AppPreferences(app))
        val rooms = RoomsRepository(7, retrofit.create(RoomsApi::class.java), RoomsMapper(), ward)
        val viewModel = ClassesMenuViewModel(auth, rooms, classes, WardUiMapper())

        val context = ContextThemeWrapper(app, com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val root = LayoutInflater.from(context).inflate(R.layout.tallera_item, null)
        // What the tallera module's mapper does for tallera_item.
        val binding = ItemBindingImpl(null, root)
        binding.setViewModel(viewModel)
        // Index 1 is "World History" (c2), the class not yet selected, so a click on it must
        // change the selection.
        binding.setItem(WardUiMapper().toClassMenuItem(classes.classesFlow.value[1]))
        // This applies setViewModel and setItem now rather than waiting for the main looper.
        binding.executePendingBindings()
        assertEquals("World History", binding.titleText.text.toString())

        assertEquals("c1", classes.selectedClassFlow.value.classId)
        root.performClick()
        assertEquals("c2", classes.selectedClassFlow.value.classId)
        assertEquals("World History", classes.selectedClassFlow.value.className)
        // The click pushes the new class id into the shared interceptor.
        assertEquals("c2", ward.classId)
        // The fragment closes the menu on this event.
        assertNotNull(viewModel.itemClickedEvent.value)
    }
}
