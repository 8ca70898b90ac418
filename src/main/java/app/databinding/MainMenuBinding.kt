/*
 * Binds a two-label switch menu layout to a MainActivityViewModel and records what changed as bits
 * in dirtyFlags. LiveData observers report through onFieldChange, and setSwitchItem marks a new
 * view model; each sets a bit, and returning true or calling requestRebind schedules a pass.
 * executeBindings takes and clears those bits under the lock, then refreshes only the views the
 * bits cover. Clicks on the left and right labels go through two BindingClickListener instances
 * into _internalCallbackOnClick, which turns them into view model events depending on the loading
 * flag.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.binding.bindChecked
import app.onboarding.BindingAdapters.bindVisibility
import app.calendar.ui.orFalse
import app.main.home.generated.callback.BindingClickListener
import app.main.activity.MainActivityViewModel
import app.onboarding.BindingAdapters
import app.organization.model.SchoolsModel
import com.branelor.core_ui.customviews.BranelorSwitch
import com.branelor.granbyma.R

/**
 * Views come from the slots mapBindings filled: 0 the icon group, 1 the switch container, 2 and 3
 * the left and right labels, 4 the switch, 5 the frame, and 6 and 7 the images. The 5 passed on
 * equals the number of local field ids, 0 to 4, that onFieldChange handles.
 */
class MainMenuBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : SwitchItemBindingBase(
    bindingComponent, view, 5,
    bindings[4] as BranelorSwitch,
    bindings[1] as ConstraintLayout,
    bindings[5] as FrameLayout,
    bindings[7] as ImageView,
    bindings[6] as ImageView,
    bindings[2] as AppCompatTextView,
    bindings[3] as AppCompatTextView
), BindingClickListener.BindingClickHandler {
    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 mark the classes, classesMode, switchState, switchHidden
     * and messageText LiveData; 0x20 marks the view model and 0x40 a full rebind. Higher bits
     * exist only in the local copy inside executeBindings, and the field is read and written under
     * synchronized(this).
     */
    var dirtyFlags: Long = -1

    // views
    val iconGroup: ConstraintLayout

    // click listeners
    val onClickListener2: View.OnClickListener
    /**
     * onClickListener1 serves the left label and onClickListener2 the right; their ids 1 and 2
     * pick the branch in _internalCallbackOnClick.
     */
    val onClickListener1: View.OnClickListener

    /**
     * mapBindings fills an 8-slot array from the view tree, using sViewsWithIds to place the two
     * image views by id.
     */
    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 8, null, sViewsWithIds)
    )

    init {
        switchView.tag = null
        switchContainer.tag = null
        frameContainer.tag = null
        iconGroup = bindings[0] as ConstraintLayout
        iconGroup.tag = null
        leftLabel.tag = null
        rightLabel.tag = null
        // Storing this binding under R.id.dataBinding lets the data binding library find it again
        // from the root view.
        view.setTag(R.id.dataBinding, this)
        onClickListener2 = BindingClickListener(this, 2)
        onClickListener1 = BindingClickListener(this, 1)
        // Only 0x40 is set at first, but 0x40 lies inside every mask tested in executeBindings, so
        // the first pass binds every view and attaches the click listeners.
        synchronized(this) {
            dirtyFlags = 64
        }
        requestRebind()
    }

    /**
     * Maps local field ids 0 to 4 to bits 0x1 to 0x10. Only fieldId 0, a change of the whole
     * value, counts. Any other fieldId or local id returns false, so no bit is set and no rebind
     * follows.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            1 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            2 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
            3 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            4 -> {
                if (fieldId != 0) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * True while any bit is still unprocessed, including 0x40 before the first pass.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Bit 0x20 lies in every LiveData mask, so the next pass re-subscribes to each LiveData of the
     * new model and rebinds all views except the click listeners, which only 0x40 covers.
     */
    override fun setSwitchItem(item: MainActivityViewModel?) {
        this.viewModel = item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(32)
        super.requestRebind()
    }

    /**
     * sourceId 1 is the left label and 2 the right. With no view model, a click does nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        var schools: List<SchoolsModel>
        when (sourceId) {
            1 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    // While loading, the left label asks for a refresh; otherwise it posts a new
                    // navigation event object.
                    val loading = viewModel.loadingFlag.value.orFalse()
                    if (loading) {
                        viewModel.emitRefresh()
                    } else {
                        viewModel.navigationEvent.value = Any()
                    }
                }
            }
            2 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    // While loading, the right label posts an error event; otherwise it copies the
                    // repository's current school list into schoolsList as an array.
                    val loading = viewModel.loadingFlag.value.orFalse()
                    if (loading) {
                        viewModel.errorEvent.value = Any()
                    } else {
                        schools = viewModel.organizationRepository.schoolAppState.value
                        viewModel.schoolsList.setValue(schools.toTypedArray<SchoolsModel>())
                    }
                }
            }
        }
    }

    /**
     * The data bindings.
     */
    public override fun executeBindings() {
        // The flags are taken and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and leads to another pass rather than being lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel = viewModel
        // These defaults apply only to sections whose bits are clear, and those views are not
        // touched in this pass.
        var rightLabelBias = 0.0f
        var leftText: String? = null
        var rightText: String? = null
        var leftDrawable: Drawable? = null
        var rightDrawable: Drawable? = null
        var notClassesMode = false
        var switchChecked: Boolean? = null
        var switchContainerVisible = false
        var frameVisible = false
        if ((dirtyFlags and 0x7fL) != 0L) {
            // Mask 0x63 covers classesMode, classes, the view model and a full rebind. classesMode
            // is read and observed in slot 1 even when only the classes list changed, because
            // right label visibility needs it. A null value unboxes to false.
            if ((dirtyFlags and 0x63L) != 0L) {
                val classesModeLive = viewModel?.classesMode
                updateLiveDataRegistration(1, classesModeLive)
                val classesMode = ViewDataBinding.safeUnbox(classesModeLive?.value)
                if ((dirtyFlags and 0x62L) != 0L) {
                    // These higher bits record which branch was taken; they exist only in this
                    // local copy.
                    dirtyFlags = if (classesMode) {
                        dirtyFlags or 0x100L or 0x400L or 0x4000L or 0x40000L
                    } else {
                        dirtyFlags or 0x80L or 0x200L or 0x2000L or 0x20000L
                    }
                }
                // Mask 0x62 leaves out the classes bit, so texts and icons are rebuilt only when
                // the mode, the view model or a full rebind changes. In classes mode the labels
                // read classes and menu; otherwise they read menu and schools, each with a
                // matching icon.
                if ((dirtyFlags and 0x62L) != 0L) {
                    val leftResources = leftLabel.resources
                    leftText = if (classesMode) {
                        leftResources.getString(R.string.classes)
                    } else {
                        leftResources.getString(R.string.menu)
                    }
                    rightText = rightLabel.resources.getString(
                        if (classesMode) R.string.menu else R.string.schools
                    )
                    leftDrawable = if (classesMode) {
                        AppCompatResources.getDrawable(leftLabel.context, R.drawable.ic_classes)
                    } else {
                        AppCompatResources.getDrawable(leftLabel.context, R.drawable.ic_menu)
                    }
                    rightDrawable = if (classesMode) {
                        AppCompatResources.getDrawable(rightLabel.context, R.drawable.ic_menu)
                    } else {
                        AppCompatResources.getDrawable(rightLabel.context, R.drawable.ic_school)
                    }
                }
                notClassesMode = !classesMode
                if ((dirtyFlags and 0x63L) != 0L) {
                    // Only 0x8000, set in classes mode, causes the classes list to be read and
                    // observed below; outside classes mode the list is ignored.
                    dirtyFlags = if (notClassesMode) dirtyFlags or 0x10000L else dirtyFlags or 0x8000L
                }
            }
            // Mask 0x64 covers the switch state. A null value passes null to bindChecked but
            // counts as unchecked when the bias is chosen.
            val switchFlags = dirtyFlags and 0x64L
            if (switchFlags != 0L) {
                val switchStateLive = viewModel?.switchState
                updateLiveDataRegistration(2, switchStateLive)
                switchChecked = switchStateLive?.value
                val checked = ViewDataBinding.safeUnbox(switchChecked)
                if (switchFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (checked) 0x1000L else 0x800L
                }
                if (checked) {
                    // A checked switch gives the right label a horizontal bias of 1.0; an
                    // unchecked one leaves it at 0.0.
                    rightLabelBias = 1.0f
                }
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                val switchHiddenLive = viewModel?.switchHidden
                updateLiveDataRegistration(3, switchHiddenLive)
                // A null switchHidden unboxes to false, so the container is shown.
                switchContainerVisible = !ViewDataBinding.safeUnbox(switchHiddenLive?.value)
            }
            if ((dirtyFlags and 0x70L) != 0L) {
                val messageTextLive = viewModel?.messageText
                updateLiveDataRegistration(4, messageTextLive)
                // The frame is shown while messageText holds any non-null value; the text itself
                // is not bound here.
                frameVisible = messageTextLive?.value != null
            }
        }
        var hasClasses = false
        if ((dirtyFlags and 0x8000L) != 0L) {
            val classesLive = viewModel?.classes
            updateLiveDataRegistration(0, classesLive)
            val classes = classesLive?.value
            // a missing list counts as not empty
            hasClasses = !(classes?.isEmpty() ?: false)
        }
        // Example: classesMode true with an empty classes list gives hasClasses false, so the
        // right label is hidden. With classesMode false, the right label is always shown.
        val rightLabelFlags = dirtyFlags and 0x63L
        val rightLabelVisible = if (rightLabelFlags != 0L) notClassesMode || hasClasses else false

        if ((dirtyFlags and 0x64L) != 0L) {
            bindChecked(switchView, switchChecked)
            (rightLabel.layoutParams as ConstraintLayout.LayoutParams).horizontalBias = rightLabelBias
        }
        if ((dirtyFlags and 0x68L) != 0L) {
            bindVisibility(switchContainer, switchContainerVisible)
        }
        if ((dirtyFlags and 0x70L) != 0L) {
            BindingAdapters.setVisible(frameContainer, frameVisible)
        }
        if ((dirtyFlags and 0x62L) != 0L) {
            leftLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(null, leftDrawable, null, null)
            TextViewBindingAdapter.setText(leftLabel, leftText)
            rightLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(null, rightDrawable, null, null)
            TextViewBindingAdapter.setText(rightLabel, rightText)
        }
        // Listeners are attached only on bit 0x40, which only the constructor sets.
        if ((dirtyFlags and 0x40L) != 0L) {
            leftLabel.setOnClickListener(onClickListener1)
            rightLabel.setOnClickListener(onClickListener2)
        }
        if (rightLabelFlags != 0L) {
            BindingAdapters.setVisible(rightLabel, rightLabelVisible)
        }
    }

    companion object {
        /**
         * Maps the two image view ids to slots 6 and 7 of the array that mapBindings fills.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.iv_splash_bg, 6)
            sViewsWithIds.put(R.id.iv_logo_and_text, 7)
        }
    }
}
