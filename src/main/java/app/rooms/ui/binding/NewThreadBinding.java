/*
 * Binding for the thread screen that switches between a recipient picker, a thread being created
 * and an existing thread. It is driven by four MessageThreadViewModel LiveData values: title,
 * messageText, threadState and isNewThread. Setters and LiveData changes set bits in dirtyFlags
 * and request a rebind. executeBindings then takes and clears the bits under a lock and refreshes
 * only the views whose inputs changed. Typed text flows back through editTextCallback, and the
 * toolbar's navigation click reaches onAction.
 */
package app.rooms.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.granbyma.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.onboarding.BindingAdapters;
import app.messages.thread.MessageThreadViewModel;
import app.rooms.ui.listener.ActionClickListener;

import androidx.lifecycle.MutableLiveData;

public class NewThreadBinding extends MessageThreadBinding implements ActionClickListener.ActionHandler {

    /**
     * Maps the layout ids of views without binding tags to their slots in the array that
     * mapBindings fills; these slots must match the indexes the constructor casts.
     */
    public static final SparseIntArray viewIdMap;
    public final View.OnClickListener navigationListener;
    public final ConstraintLayout rootLayout;
    // Two-way binding: copies the edited text back into the view model
    public androidx.databinding.InverseBindingListener editTextCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(NewThreadBinding.this.messageEditText);
            MessageThreadViewModel viewModel = NewThreadBinding.this.viewModel;
            // Nothing is written back while the view model or its messageText is null, so text
            // typed before setViewModel is not kept.
            if (viewModel != null) {
                MutableLiveData<String> messageText = viewModel.messageText;
                if (messageText != null) {
                    messageText.setValue(text);
                }
            }
        }
    };
    /**
     * Pending work bits: 1 title, 2 messageText, 4 threadState and 8 isNewThread are the four
     * LiveData slots, 16 is the viewModel variable and 32 is the first full bind; executeBindings
     * adds branch bits 64 to 2048 only to its local copy.
     */
    public long dirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.appBarLayout, 7);
        viewIdMap.put(R.id.toLabel, 8);
        viewIdMap.put(R.id.chipGroup, 9);
        viewIdMap.put(R.id.topBarrier, 10);
        viewIdMap.put(R.id.bottomBarrier, 11);
        viewIdMap.put(R.id.messageEditText, 12);
    }

    public NewThreadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    private NewThreadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 4, (AppBarLayout) views[7], (Barrier) views[11], (ChipGroup) views[9], (TextInputLayout) views[6], (TextInputEditText) views[12], (ConstraintLayout) views[2], (AppCompatEditText) views[3], (RecyclerView) views[5], (RecyclerView) views[4], (AppCompatTextView) views[8], (MaterialToolbar) views[1], (Barrier) views[10]);
        this.dirtyFlags = -1L;

        // Clearing the tags removes the binding tags that mapBindings read, and tagging root with
        // R.id.dataBinding lets the library find this binding from the view.
        this.messageInputLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.messageEditText.setTag(null);
        this.existingThreadList.setTag(null);
        this.newThreadList.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.navigationListener = new ActionClickListener(this, 1);
        synchronized (this) {
            // Only bit 32 is set at first; because every mask below includes it, the first pass
            // reads all the LiveData values and installs the listeners once.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public void setViewModel(MessageThreadViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 is in masks 50, 52 and 57, so a new view model makes the next pass re-read
            // and re-register its LiveData; title is re-read only when isNewThread is false.
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final void onAction(int actionId, View view) {
        MessageThreadViewModel viewModel = this.viewModel;
        boolean hasViewModel = false;
        if (viewModel != null) {
            hasViewModel = true;
        }

        if (hasViewModel) {
            viewModel.navigateBack.postValue(new Object());
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }

                return changed;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        changed = true;
                    }
                }

                return changed;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        changed = true;
                    }
                }

                return changed;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                        changed = true;
                    }
                }

                return changed;
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Taking and zeroing the flags under the lock means changes that arrive during this pass
        // set fresh bits for a later rebind.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        MessageThreadViewModel viewModel = this.viewModel;
        String messageText;
        MessageThreadViewModel.ThreadState threadState;
        boolean isCreating;
        boolean isNew;
        boolean isNewThread;
        if ((dirty & 63L) != 0L) {
            // Mask 50 is bits 2, 16 and 32: the message text is re-read only when it changed, when
            // the view model changed, or on the first pass.
            if ((dirty & 50L) != 0L) {
                LiveData messageTextData;
                if (viewModel != null) {
                    messageTextData = viewModel.messageText;
                } else {
                    messageTextData = null;
                }

                // Registering a null LiveData drops the slot's previous observer, so a removed
                // view model stops driving this binding.
                this.updateLiveDataRegistration(1, messageTextData);
                if (messageTextData != null) {
                    messageText = (String) messageTextData.getValue();
                } else {
                    messageText = null;
                }
            } else {
                messageText = null;
            }

            if ((dirty & 52L) != 0L) {
                LiveData<MessageThreadViewModel.ThreadState> threadStateData;
                if (viewModel != null) {
                    threadStateData = viewModel.threadState;
                } else {
                    threadStateData = null;
                }

                this.updateLiveDataRegistration(2, threadStateData);
                if (threadStateData != null) {
                    threadState = threadStateData.getValue();
                } else {
                    threadState = null;
                }

                // A null threadState, from a missing view model or an unset value, leaves both
                // flags false.
                isCreating = threadState == MessageThreadViewModel.ThreadState.CreatingThread;
                isNew = threadState == MessageThreadViewModel.ThreadState.NewThread;
                // Extra bits record which branch the visibility expressions below need
                dirty |= isCreating ? 128L : 64L;
                dirty |= isNew ? 512L : 256L;
            } else {
                threadState = null;
                isCreating = false;
                isNew = false;
            }

            if ((dirty & 57L) != 0L) {
                LiveData<Boolean> isNewThreadData;
                if (viewModel != null) {
                    isNewThreadData = viewModel.isNewThread;
                } else {
                    isNewThreadData = null;
                }

                this.updateLiveDataRegistration(3, isNewThreadData);
                // safeUnbox turns a null Boolean into false, so an unset isNewThread takes the
                // view-model title branch (bit 1024).
                isNewThread = ViewDataBinding.safeUnbox(isNewThreadData != null ? isNewThreadData.getValue() : null);
                dirty |= isNewThread ? 2048L : 1024L;
            } else {
                isNewThread = false;
            }
        } else {
            messageText = null;
            isNewThread = false;
            threadState = null;
            isCreating = false;
            isNew = false;
        }

        long threadStateDirty = dirty & 52L;
        // Worked cases: NewThread gives showContent true and showThread false; CreatingThread
        // gives both true; ExistingThread gives showContent false and showThread true; null gives
        // both false. newThreadList follows isNew alone.
        boolean showContent = threadStateDirty != 0L && (isNew || isCreating);

        String title;
        // The view-model title is observed only when isNewThread is false (bit 1024); otherwise
        // slot 0 keeps its last registration and the title comes from the new_message string.
        if ((dirty & 1024L) != 0L) {
            LiveData<String> titleData;
            if (viewModel != null) {
                titleData = viewModel.title;
            } else {
                titleData = null;
            }

            this.updateLiveDataRegistration(0, titleData);
            if (titleData != null) {
                title = titleData.getValue();
            } else {
                title = null;
            }
        } else {
            title = null;
        }

        boolean isExisting = (dirty & 64L) != 0L && threadState == MessageThreadViewModel.ThreadState.ExistingThread;
        boolean showThread = threadStateDirty != 0L && (isCreating || isExisting);

        // Mask 57 is bits 1, 8, 16 and 32, so a change to either title or isNewThread recomputes
        // the toolbar title; outside that mask, title is set to null but never applied.
        long titleDirty = dirty & 57L;
        if (titleDirty != 0L) {
            if (isNewThread) {
                title = this.toolbar.getResources().getString(R.string.new_message);
            }
        } else {
            title = null;
        }

        if (threadStateDirty != 0L) {
            BindingAdapters.setVisible(this.messageInputLayout, showThread);
            BindingAdapters.setVisible(this.contentLayout, showContent);
            BindingAdapters.setVisible(this.existingThreadList, showThread);
            BindingAdapters.setVisible(this.newThreadList, isNew);
        }

        if ((dirty & 50L) != 0L) {
            // TextViewBindingAdapter.setText leaves the field alone when its text already equals
            // messageText, which keeps the write-back from editTextCallback from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageEditText, messageText);
        }

        if ((dirty & 32L) != 0L) {
            // Installed only on the first pass; passing null for the before, on and after watchers
            // leaves only the inverse listener attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageEditText, null, null, null, this.editTextCallback);
            this.toolbar.setNavigationOnClickListener(this.navigationListener);
        }

        if (titleDirty != 0L) {
            this.toolbar.setTitle(title);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
