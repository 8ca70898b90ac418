/*
 * Binds a stream list screen to a StreamsViewModel by keeping a bit mask of what changed and
 * redrawing only the affected views. Each of five observed LiveData fields owns one low bit, the
 * view model owns 0x20 and the first pass owns 0x40. setViewModel and LiveData changes set bits
 * and request a rebind, and executeBindings then takes and clears the mask, reads the needed
 * values and updates visibility, header scroll flags, title text and the refresh listener.
 */
package app.chat.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.di.Resource
import app.onboarding.BindingAdapters
import app.chat.di2.StreamsViewModel
import app.streams.factory.StreamUI
import app.chat.ui.listeners.ViewActionCallback
import com.branelor.core_ui.customviews.WaitListProgress
import com.branelor.granbyma.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import androidx.paging.PagedList

/**
 * The superclass receives the typed views by index from the bindings array, and the 5 is the
 * number of observed LiveData slots, ids 0 to 4.
 */
class StreamsBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ThreadListBinding(component, view, 5, bindings[8] as AppBarLayout?, bindings[11] as ConstraintLayout?, bindings[5] as RecyclerView?, bindings[3] as SwipeRefreshLayout?, bindings[10] as TabLayout?, bindings[2] as MaterialTextView?, bindings[9] as MaterialTextView?, bindings[4] as MaterialTextView?, bindings[6] as WaitListProgress?),
    ViewActionCallback.Host {

    /**
     * mapBindings fills 12 slots; VIEWS_WITH_IDS puts four views that have ids but no expressions
     * into slots 8 to 11.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, VIEWS_WITH_IDS))

    override fun setViewModel(viewModel: StreamsViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(32)
        requestRebind()
    }

    /**
     * Dirty bits: 0x1 classes, 0x2 pagedList, 0x4 classesLive, 0x8 scrollThreshold, 0x10
     * invalidateSource, 0x20 view model, 0x40 first pass; read and written under the lock on this.
     */
    var mDirtyFlags = -1L
    val mBoundView0: CoordinatorLayout =
        bindings[0] as CoordinatorLayout
    val mboundView1: ConstraintLayout =
        bindings[1] as ConstraintLayout
    val mboundView7: LinearLayout =
        bindings[7] as LinearLayout
    val mCallback0: () -> Unit
    override fun executeBindings() {
        var dirtyFlags = 0L
        // Taking and clearing the mask under the lock means a change during binding sets fresh
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = this.viewModel
        var isEmptyClasses = false
        var loadedCount = 0
        var scrollThreshold = 0
        var className: String? = null
        var isLoading = false
        var isNotLoading = false
        var pagedListLive: LiveData<PagedList<StreamUI>>? = null
        var list: PagedList<StreamUI>? = null
        // Every block mask below includes 0x20 and 0x40, so a new view model or the first pass
        // refreshes every view.
        if (dirtyFlags and 0x7fL != 0L) {
            if (dirtyFlags and 0x61L != 0L) {
                val classesLive = viewModel?.classes
                updateLiveDataRegistration(0, classesLive)
                val classes = classesLive?.value
                // A null classes value counts as not empty, which keeps the empty-classes view
                // hidden.
                isEmptyClasses = classes?.isEmpty() ?: false
            }
            if (dirtyFlags and 0x6aL != 0L) {
                pagedListLive = viewModel?.pagedList
                val thresholdLive = viewModel?.scrollThreshold
                updateLiveDataRegistration(1, pagedListLive)
                updateLiveDataRegistration(3, thresholdLive)
                list = pagedListLive?.value
                val thresholdValue = thresholdLive?.value
                loadedCount = if (list != null) list.loadedCount else 0
                // Null list and null threshold both become 0.
                scrollThreshold = ViewDataBinding.safeUnbox(thresholdValue)
            }
            if (dirtyFlags and 0x64L != 0L) {
                val classModelLive = viewModel?.classesLive
                updateLiveDataRegistration(2, classModelLive)
                val classModelValue = classModelLive?.value
                className = classModelValue?.className
            }
            if (dirtyFlags and 0x72L != 0L) {
                val resourceLiveData = viewModel?.invalidateSource
                updateLiveDataRegistration(4, resourceLiveData)
                // A null resource is not Loading.
                isLoading = resourceLiveData?.value is Resource.Loading<*>
                if (dirtyFlags and 0x72L != 0L) {
                    // Bits 0x80 to 0x1000 exist only in this local copy and record the loading
                    // state for the checks below.
                    dirtyFlags = dirtyFlags or if (isLoading) 0x1000L else 0x800L
                }
                isNotLoading = !isLoading
                if (dirtyFlags and 0x72L != 0L) {
                    dirtyFlags = if (isNotLoading) {
                        dirtyFlags or 0x100L or 0x400L
                    } else {
                        dirtyFlags or 0x80L or 0x200L
                    }
                }
            }
        }
        var isEmptyList = false
        var showList = false
        // 0x1500 covers both loading states, so the list is re-read whenever the loading block
        // ran, even without 0x6a.
        if (dirtyFlags and 0x1500L != 0L) {
            if (viewModel != null) {
                pagedListLive = viewModel.pagedList
            }
            updateLiveDataRegistration(1, pagedListLive)
            if (pagedListLive != null) {
                list = pagedListLive.value
            }
            // A null list counts as not empty, so with loading done the list is shown and the
            // empty text hidden.
            isEmptyList = list?.isEmpty() ?: false
            if (dirtyFlags and 0x100L != 0L) {
                showList = !isEmptyList
            }
        }
        val visibilityFlags = dirtyFlags and 0x72L
        var showEmptyText = false
        if (visibilityFlags != 0L) {
            // Worked cases: loading with an empty list hides the list and empty text and shows
            // progress; not loading with three items shows only the list.
            if (!isNotLoading) {
                showList = false
            }
            showEmptyText = if (isNotLoading) isEmptyList else false
            // Progress stays visible only while loading and the list is empty.
            if (!isLoading) {
                isEmptyList = false
            }
        } else {
            isEmptyList = false
            showList = false
        }
        if (dirtyFlags and 0x6aL != 0L) {
            val container: ViewGroup = mboundView1
            val layoutParams = container.layoutParams as AppBarLayout.LayoutParams
            // The header only scrolls away once more items are loaded than the threshold allows
            if (loadedCount > scrollThreshold + 1) {
                layoutParams.scrollFlags = 0
                layoutParams.scrollFlags = 5
            } else {
                layoutParams.scrollFlags = 0
                layoutParams.scrollFlags = 0
            }
            container.layoutParams = layoutParams
        }
        if (dirtyFlags and 0x61L != 0L) {
            // Visible only when the classes list exists and is empty.
            BindingAdapters.setVisible(mboundView7, isEmptyClasses)
        }
        if (visibilityFlags != 0L) {
            BindingAdapters.setVisible(recyclerView, showList)
            BindingAdapters.setVisible(subtitleText, showEmptyText)
            BindingAdapters.setVisible(waitListProgress, isEmptyList)
        }
        // Only init sets 0x40, so the refresh callback is attached on the first pass.
        if (dirtyFlags and 0x40L != 0L) {
            BindingAdapters.setOnRefresh(swipeRefresh, mCallback0)
        }
        if (dirtyFlags and 0x64L != 0L) {
            // className is null when there is no view model or value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, className)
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
     * Each local field id maps to the bit 1 shl id; unknown ids report no change.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        var dirtyBit: Long? = null
        when (localFieldId) {
            0 -> dirtyBit = 1L
            1 -> dirtyBit = 2L
            2 -> dirtyBit = 4L
            3 -> dirtyBit = 8L
            4 -> dirtyBit = 16L
            else -> return false
        }
        return dirtyBit?.let { onChangeLiveData(it, obj as LiveData<*>?, fieldId) } ?: false
    }

    private fun onChangeLiveData(dirtyBit: Long, liveData: LiveData<*>?, fieldId: Int): Boolean {
        // Only a whole-value change, field id 0, marks the slot dirty.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or dirtyBit
            }
            return true
        }
        return false
    }

    companion object {
        /**
         * Maps the layout ids to the binding slots that the superclass casts to its typed views.
         */
        val VIEWS_WITH_IDS = SparseIntArray()

        init {
            VIEWS_WITH_IDS.put(R.id.appBarLayout, 8)
            VIEWS_WITH_IDS.put(R.id.tv_title, 9)
            VIEWS_WITH_IDS.put(R.id.tabLayout_stream, 10)
            VIEWS_WITH_IDS.put(R.id.cl_streams_container, 11)
        }
    }

    init {
        mBoundView0.tag = null
        mboundView1.tag = null
        mboundView7.tag = null
        recyclerView.tag = null
        swipeRefresh.tag = null
        titleText.tag = null
        subtitleText.tag = null
        waitListProgress.tag = null
        // Stores this binding on the root view so it can be looked up from that view.
        view.setTag(R.id.dataBinding, this)
        mCallback0 = ViewActionCallback(this, 1) as () -> Unit
        synchronized(this) {
            // Replaces the starting value of -1, so the first executeBindings runs every block
            // through the 0x40 bit.
            mDirtyFlags = 0x40L
        }
        requestRebind()
    }
}
