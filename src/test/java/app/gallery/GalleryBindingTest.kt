/*
 * Checks the gallery's generated bindings and its navigation action under Robolectric with a
 * Material theme. The first test inflates both gallery layouts with DataBindingUtil and checks
 * that each base binding type comes back as its Impl class with its views bound. The second builds
 * a GalleryActivityAction and reads its bundle back through GalleryActivityArgs.fromBundle, so the
 * action's argument keys and the args class have to agree.
 */
package app.gallery

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.imageeditor.binding.GalleryBindingBase
import app.imageeditor.binding.GalleryBindingImpl
import app.imageeditor.binding.ZoomBindingBase
import app.imageeditor.binding.ZoomBindingImpl
import com.branelor.granbyma.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GalleryBindingTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    @Test
    fun galleryLayoutsBindThroughTheGalleryMapper() {
        val inflater = LayoutInflater.from(context)
        val gallery = DataBindingUtil.inflate<GalleryBindingBase>(inflater, R.layout.gallery_activity, null, false)
        assertTrue(gallery is GalleryBindingImpl)
        assertNotNull(gallery.viewPager)
        assertNotNull(gallery.counterText)
        assertNotNull(gallery.fabClose)

        // Inflated with a FrameLayout parent but not attached, so the root gets layout params from
        // that parent without being added to it.
        val page = DataBindingUtil.inflate<ZoomBindingBase>(inflater, R.layout.gallery_item, FrameLayout(context), false)
        assertTrue(page is ZoomBindingImpl)
        assertNotNull(page.zoomImage)
    }

    @Test
    fun galleryActionCarriesTheImagesAndPositionTheArgsRead() {
        val images = arrayOf("https://img.example/1.png", "https://img.example/2.png")
        // The id 42 and position 1 only need to come back unchanged.
        val action = GalleryActivityAction(42, images, 1)
        assertEquals(42, action.actionId)
        val args = GalleryActivityArgs.fromBundle(action.arguments)
        assertArrayEquals(images, args.images)
        // Position 1 is the second of the two images.
        assertEquals(1, args.position)
    }
}
