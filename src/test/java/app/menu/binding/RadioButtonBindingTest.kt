package app.menu.binding

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.di.provider2.WardUI
import com.branelor.granbyma.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric supplies the Android framework, so the layout inflates and the binding runs on the
 * JVM.
 */
@RunWith(RobolectricTestRunner::class)
class RadioButtonBindingTest {

    @Test
    fun wardVariablesReachTheRadioButton() {
        // The layout is inflated under a MaterialComponents theme, so any theme-dependent widgets
        // in it can resolve their attributes.
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light
        )
        val root = LayoutInflater.from(context).inflate(R.layout.ward_list_item, null)
        // What the tallera module's mapper does for ward_list_item; that mapper is not in the build
        // yet, so DataBindingUtil does not find the layout on its own.
        val binding = RadioButtonBindingImpl(null, root)
        // Building the impl on root tags that view, so bind() returns this same instance instead
        // of making a new one.
        assertSame(binding, DataBindingUtil.bind<RadioButtonBinding>(root))

        binding.setItem(WardUI("7", "Ada Lovelace"))
        binding.setChecked(true)
        binding.executePendingBindings()
        assertEquals("Ada Lovelace", binding.radioButton.text.toString())
        assertTrue(binding.radioButton.isChecked)

        // A change without executePendingBindings is bound when the main looper runs.
        binding.setChecked(false)
        // Until the main looper runs, the view still shows the old value.
        assertTrue(binding.radioButton.isChecked)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(binding.radioButton.isChecked)
    }
}
