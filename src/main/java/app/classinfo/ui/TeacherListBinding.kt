/*
 * Binds a ClassInfoViewModel's LiveData to a class-info screen. hasError, classInfo, isLoading,
 * uiState and className each own a dirty bit, which their change callbacks set; setViewModel and
 * the first pass set wider bits. executeBindings takes and clears the bits under a lock,
 * re-registers and reads only the LiveData whose bits are set, then updates only the views those
 * bits touch. The class name is rendered as themed HTML in a WebView, which is shown only when
 * both the name and the teacher list are non-empty.
 */
package app.classinfo.ui

import android.text.TextUtils
import android.util.Base64
import android.util.SparseIntArray
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import app.calendar.ui.getThemeColor
import app.classinfo.viewmodel.ClassInfoViewModel
import app.onboarding.BindingAdapters
import com.branelor.core_ui.customviews.WaitListProgress
import com.branelor.granbyma.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textview.MaterialTextView

/**
 * The 5 passed up is the number of observed LiveData slots, 0 to 4, and bindings slots 7, 5, 1, 6
 * and 4 go to the base class.
 */
class TeacherListBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ClassInfoHeaderBinding(
    bindingComponent, root, 5,
    bindings[7] as RecyclerView,
    bindings[5] as AppBarLayout,
    bindings[1] as MaterialTextView,
    bindings[6] as MaterialTextView,
    bindings[4] as WaitListProgress
) {
    /**
     * The bits are 0x1 hasError, 0x2 classInfo, 0x4 isLoading, 0x8 uiState, 0x10 className, 0x20
     * new view model and 0x40 first pass. executeBindings adds 0x80 and 0x100 itself. The value
     * stays -1 only until init sets it to 64.
     */
    private var dirtyFlags: Long = -1
    private val rootLayout: CoordinatorLayout
    private val contentLayout: LinearLayout
    private val webView: WebView

    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds))

    override fun setViewModel(viewModel: ClassInfoViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // 0x20 is in every mask tested in executeBindings, so a new view model re-reads all
            // LiveData and refreshes every view.
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(32)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits for a
        // later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = this.viewModel
        var viewModelClassName: String? = null
        var viewModelClassNameIsNotEmpty = false
        var viewModelTeachersIsNotEmpty = false
        var viewModelHasError: Boolean? = null
        var classInfoTitle: String? = null
        var viewModelIsLoading: Boolean? = null
        var classNameColor: String? = null
        if ((dirtyFlags and 0x7fL) != 0L) {
            // 0x61 = 0x40 | 0x20 | 0x1; each mask below joins the first-pass and new-view-model
            // bits with the bit of the value it reads.
            if ((dirtyFlags and 0x61L) != 0L) {
                val hasError = viewModel?.hasError
                updateLiveDataRegistration(0, hasError)
                viewModelHasError = hasError?.value
            }
            if ((dirtyFlags and 0x62L) != 0L) {
                val classInfo = viewModel?.classInfo
                updateLiveDataRegistration(1, classInfo)
                val classInfoValue = classInfo?.value
                classInfoTitle = classInfoValue?.className
            }
            if ((dirtyFlags and 0x64L) != 0L) {
                val isLoading = viewModel?.isLoading
                updateLiveDataRegistration(2, isLoading)
                viewModelIsLoading = isLoading?.value
            }
            // 0x78 also contains 0x8, so a teacher-list change re-reads the class name that the
            // teacher check depends on.
            if ((dirtyFlags and 0x78L) != 0L) {
                val className = viewModel?.className
                updateLiveDataRegistration(4, className)
                viewModelClassName = className?.value
                viewModelClassNameIsNotEmpty = !TextUtils.isEmpty(viewModelClassName)
                // 0x100: class name present, teachers must be checked; 0x80: class name absent
                dirtyFlags = if (viewModelClassNameIsNotEmpty) {
                    dirtyFlags or 0x100L
                } else {
                    dirtyFlags or 0x80L
                }
            }
        }
        // Example: className becomes "Biology", which sets 0x10. 0x78 matches, and the non-empty
        // name adds 0x100, so uiState is registered and its teacherList is read.
        if ((dirtyFlags and 0x100L) != 0L) {
            val teachers = viewModel?.uiState
            updateLiveDataRegistration(3, teachers)
            val teachersValue = teachers?.value
            val classTeachers = teachersValue?.teacherList
            viewModelTeachersIsNotEmpty = !(classTeachers?.isEmpty() ?: false)
        }
        // Forces false when the name was not read this pass or is empty, so the WebView needs both
        // values present.
        if ((dirtyFlags and 0x78L) == 0L || !viewModelClassNameIsNotEmpty) {
            viewModelTeachersIsNotEmpty = false
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            // A null isLoading counts as not loading, so the content stays visible.
            BindingAdapters.setVisible(contentLayout, viewModelIsLoading != true)
        }
        if ((dirtyFlags and 0x70L) != 0L) {
            // 0x70 lies within 0x78, so the class name was read whenever this runs. substring(2)
            // drops the alpha byte: 0xFF6200EE gives "ff6200ee", then "6200ee".
            val backgroundColor = Integer.toHexString(
                webView.context.getThemeColor(
                    android.R.attr.colorPrimary
                )
            ).substring(2)
            classNameColor = "<html><head>" +
                    "<style> a { color: #" + backgroundColor + " !important;" + " overflow-wrap: break-word;} " +
                    "img { max-width:100%; height:auto !important; width:auto !important;} " +
                    "</style></head><body> " + viewModelClassName + " </body></html>"
            webView.loadData(
                Base64.encodeToString(
                    classNameColor.toByteArray(),
                    Base64.NO_PADDING
                ), "text/html", "base64"
            )
        }
        if ((dirtyFlags and 0x78L) != 0L) {
            BindingAdapters.setVisible(webView, viewModelTeachersIsNotEmpty)
        }
        if ((dirtyFlags and 0x62L) != 0L) {
            // The title comes from classInfo's className, not from the className LiveData shown in
            // the WebView.
            TextViewBindingAdapter.setText(titleView, classInfoTitle)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            // Progress visibility follows hasError, not isLoading.
            BindingAdapters.setVisible(progressView, viewModelHasError)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, so slots 3 and 4 map to bits 8
     * and 16.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any, fieldId: Int): Boolean =
        when (localFieldId) {
            0 -> onChangeViewModelHasError(obj, fieldId)
            1 -> onChangeViewModelClassInfo(obj, fieldId)
            2 -> onChangeViewModelIsLoading(obj, fieldId)
            3 -> onChangeViewModelUiState(obj, fieldId)
            4 -> onChangeViewModelClassName(obj, fieldId)
            else -> false
        }

    /**
     * Only fieldId 0, a change of the whole value, marks the bit; returning true asks the base
     * class for a rebind. The other four handlers follow the same rule.
     */
    private fun onChangeViewModelHasError(obj: Any, fieldId: Int): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
            }
            return true
        }
    }

    private fun onChangeViewModelClassInfo(obj: Any, fieldId: Int): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2
            }
            return true
        }
    }

    private fun onChangeViewModelIsLoading(obj: Any, fieldId: Int): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4
            }
            return true
        }
    }

    private fun onChangeViewModelUiState(obj: Any, fieldId: Int): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 8
            }
            return true
        }
    }

    private fun onChangeViewModelClassName(obj: Any, fieldId: Int): Boolean {
        return if (fieldId != 0) {
            false
        } else {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 16
            }
            return true
        }
    }

    init {
        this.rootLayout = bindings[0] as CoordinatorLayout
        this.rootLayout.setTag(null)
        contentLayout = bindings[2] as LinearLayout
        contentLayout.setTag(null)
        webView = bindings[3] as WebView
        webView.setTag(null)
        this.titleView.setTag(null)
        this.progressView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        synchronized(this) {
            // 64 (0x40) is in every mask, so the first pass binds every view.
            dirtyFlags = 64
        }
        requestRebind()
    }

    companion object {
        /**
         * Maps the toolbar, title and teacher-list view ids to slots 5, 6 and 7 of the bindings
         * array.
         */
        private val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.toolbar, 5)
            sViewsWithIds.put(R.id.tv_title, 6)
            sViewsWithIds.put(R.id.rv_teachers, 7)
        }
    }
}
