/*
 * Binds a SchoolsMenuViewModel's showMySchools LiveData to the toggle button text, the title text
 * and weight, and the separator's visibility, and flips that value on click. setItem and
 * onFieldChange only set bits in mDirtyFlags and call requestRebind. executeBindings then reads
 * and clears those bits in one locked step and redraws. Bit 1 means the observed value changed,
 * bit 2 means the item was replaced, and bit 4 means the click listener still has to be attached.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding.callback.BindingClickListener
import app.onboarding.BindingAdapters
import app.home.viewmodel.SchoolsMenuViewModel
import com.branelor.granbyma.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import io.alterac.blurkit.BlurLayout

/**
 * Binding implementation for the schools menu fragment layout.
 */
class SchoolsMenuFragmentBinding private constructor(
    component: androidx.databinding.DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : MainListBinding(
    component, view, 1,
    bindings[8] as FloatingActionButton?,
    bindings[0] as BlurLayout?,
    bindings[4] as ConstraintLayout?,
    bindings[6] as View?,
    bindings[3] as MaterialButton?,
    bindings[7] as RecyclerView?,
    bindings[2] as AppCompatImageButton?,
    bindings[1] as TextView?,
    bindings[5] as TextView?
), BindingClickListener.BindingClickHandler {

    /**
     * Maps nine view slots from the inflated layout; sViewsWithIds puts the views with those ids
     * at slots 4 to 8.
     */
    constructor(component: androidx.databinding.DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, sViewsWithIds))

    /**
     * Read and written only inside synchronized(this). Bits set here are consumed by
     * executeBindings and checked by hasPendingBindings.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Forwards clicks to onClick with id 1.
     */
    val mCallback2: View.OnClickListener

    // The views and item of MainListBinding under the names this binding reads; the separator is
    // the view MainListBinding takes but does not keep.
    private val seeMySchoolsButton: MaterialButton get() = settingsButton
    private val titleText: TextView get() = titleTextView
    /**
     * Read straight from the bindings array, so it is always the view at slot 6.
     */
    private val listSeparator: View = bindings[6] as View
    private var mItem: SchoolsMenuViewModel?
        get() = item
        set(value) { item = value }

    init {
        // Tags are cleared once the views are mapped.
        this.blurLayout.tag = null
        this.seeMySchoolsButton.tag = null
        this.listSeparator.tag = null
        this.titleText.tag = null
        view.setTag(R.id.dataBinding, this)
        this.mCallback2 = BindingClickListener(this, 1)
        synchronized(this) {
            // Setting bit 4 forces the first executeBindings() pass to attach the click listener,
            // which is bound only under that bit.
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * Bit 2 makes the next pass read showMySchools from the new item again and register it again.
     */
    override fun setItem(item: SchoolsMenuViewModel?) {
        this.mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(32)
        requestRebind()
    }

    // BindingClickHandler implementation: toggles between "my schools" and all schools
    override fun onClick(viewId: Int, view: View?) {
        // Does nothing while no item or showMySchools is set. If the LiveData has no value yet,
        // the !! throws.
        val item = mItem
        if (item != null) {
            val schoolsMenuViewModel1 = item.showMySchools
            if (schoolsMenuViewModel1 != null) {
                var showMySchools: Boolean = schoolsMenuViewModel1.value!!
                showMySchools = showMySchools == false
                // postValue applies the inverted value on the main thread later, not during this
                // click.
                item.showMySchoolsSource.postValue(showMySchools)
            }
        }
    }

    public override fun executeBindings() {
        // Taking the flags and zeroing them under the lock means changes that arrive mid-pass set
        // fresh bits for another pass.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val item = mItem
        // Any of bits 1, 2 or 4 starts a refresh. On the first pass the flags are 4, and 4 and 7
        // is 4, so the views are filled.
        val showMySchoolsFlags = dirtyFlags and 7L
        var showMySchoolsValue = false
        var seeMySchoolsText: String? = null
        var titleTextValue: String? = null
        if (showMySchoolsFlags != 0L) {
            var showMySchools: LiveData<Boolean>? = null
            if (item != null) {
                showMySchools = item.showMySchools
            }
            // Registers showMySchools at local field 0 so its changes come back through
            // onFieldChange() and set bit 1; a null value unregisters.
            updateLiveDataRegistration(0, showMySchools)
            // Gives false when the item, the LiveData or its value is null, so with no item the
            // all-schools texts are shown.
            showMySchoolsValue = ViewDataBinding.safeUnbox(showMySchools?.value)
            if (showMySchoolsFlags != 0L) {
                dirtyFlags = if (showMySchoolsValue) {
                    dirtyFlags or 0x10L or 0x40L or 256L
                } else {
                    dirtyFlags or 8L or 0x20L or 128L
                }
            }
            val values = seeMySchoolsButton.resources
            // With true the button reads see_all_schools and the title reads my_schools_title;
            // with false they read see_my_schools and schools.
            seeMySchoolsText = values.getString(if (showMySchoolsValue) R.string.see_all_schools else R.string.see_my_schools)
            val resources = titleText.resources
            titleTextValue = resources.getString(if (showMySchoolsValue) R.string.my_schools_title else R.string.schools)
        }
        // Only bit 4 attaches the listener, and only the constructor sets bit 4, so this runs
        // once.
        if ((dirtyFlags and 4L) != 0L) {
            seeMySchoolsButton.setOnClickListener(this.mCallback2)
        }
        if ((dirtyFlags and 7L) != 0L) {
            BindingAdapters.setTextTest(seeMySchoolsButton, seeMySchoolsText)
            // Fade mode 1 fades the separator in when it is shown; mode 2 fades it out.
            val fade = androidx.transition.Fade(if (showMySchoolsValue) 1 else 2)
            // The transition is started on the root before the visibility change, so the next
            // layout pass animates it.
            androidx.transition.TransitionManager.beginDelayedTransition(listSeparator.rootView as ViewGroup, fade)
            // 0 is VISIBLE and 8 is GONE. The title is bold (style 1) when showing my schools and
            // normal (style 0) otherwise.
            listSeparator.visibility = if (showMySchoolsValue) 0 else 8
            if (showMySchoolsValue) {
                titleText.setTypeface(null, 1)
            } else {
                titleText.setTypeface(null, 0)
            }
            BindingAdapters.setTextTest(titleText, titleTextValue)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Only local field 0, the showMySchools LiveData, is observed; any other id reports no change.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeItemShowMySchools(`object` as LiveData<Boolean?>?, fieldId)
            else -> false
        }
    }

    private fun onChangeItemShowMySchools(showMySchools: LiveData<Boolean?>?, fieldId: Int): Boolean {
        // Only field id 0 marks bit 1. Returning true tells the library a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    companion object {
        /**
         * Maps layout ids to slots in the bindings array; for example listSeparator maps to 6,
         * which is the slot read as bindings[6].
         */
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.cl_schools_menu_fragment, 4)
            sViewsWithIds.put(R.id.tv_onboarding_tap, 5)
            sViewsWithIds.put(R.id.listSeparator, 6)
            sViewsWithIds.put(R.id.rv_schools_menu_fragment, 7)
            sViewsWithIds.put(R.id.b_close, 8)
        }
    }
}
