/*
 * Binds the chats screen to its view model. The subtitle shows the class name and a progress bar
 * follows network loading. The empty and error messages depend on the loading states and on
 * whether the paged list is empty. Four LiveData sources are registered as local fields, and
 * onFieldChange turns a change in any of them into a dirty bit. executeBindings clears the bits
 * under the lock and recomputes only the parts whose masks match. It adds derived bits for each
 * loading outcome, so the paged list is read only when one state is not loading.
 */
package app.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.presenter.MessagesListViewModel;
import app.classes.model.data.ClassModel;
import app.di.Resource;
import app.messages.factory.MessageUI;
import app.onboarding.BindingAdapters;
import com.branelor.core_ui.customviews.WaitListProgress;
import com.branelor.granbyma.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.paging.PagedList;

public class FragmentChatsBinding extends FragmentChatsBindingBase {
    /**
     * The four views without binding expressions go to slots 5 to 8; slots 0 to 4 are the root and
     * the four bound views.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * Bits: 1 paged list, 2 network state, 4 class data, 8 refresh state, 16 view model, 32
     * initial pass. Bits 64 and 128 record refresh loading or not, and 256 and 512 network loading
     * or not.
     */
    public long dirtyFlags;

    public final CoordinatorLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 5);
        sparseIntArray.put(R.id.tv_title, 6);
        sparseIntArray.put(R.id.btn_create_chat, 7);
        sparseIntArray.put(R.id.rv_messages, 8);
    }

    public FragmentChatsBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, viewIndexes));
    }

    private FragmentChatsBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 4 is the number of LiveData slots that updateLiveDataRegistration and onFieldChange
        // use; the casts follow the base constructor's parameter order.
        super((Object) dataBindingComponent, view, 4, (ImageButton) bindings[7], (RecyclerView) bindings[8], (AppBarLayout) bindings[5], (MaterialTextView) bindings[3], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1], (MaterialTextView) bindings[6], (WaitListProgress) bindings[4]);
        this.dirtyFlags = -1L;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout = coordinatorLayout;
        coordinatorLayout.setTag(null);
        this.emptyMessageView.setTag(null);
        this.errorMessageView.setTag(null);
        this.subtitleView.setTag(null);
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only bit 32 is set, yet every mask used in executeBindings() includes 32, so the
            // first pass computes everything.
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(MessagesListViewModel messagesListViewModel) {
        this.viewModel = messagesListViewModel;
        synchronized (this) {
            // Bit 16 is in every mask, so a new view model re-registers and rereads all four
            // LiveData sources.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MessagesListViewModel messagesListViewModel = this.viewModel;
        boolean emptyVisible = false;
        boolean networkLoading;
        boolean networkNotLoading;
        String className;
        boolean refreshNotLoading;
        if ((63 & dirty) != 0) {
            // 51 is 32|16|2|1: the initial pass, a new view model, a network state change or a
            // list change. The list bit is included so a list change rereads the list through the
            // 512 path below.
            long networkDirty = dirty & 51;
            if (networkDirty != 0) {
                LiveData<Resource<Object>> networkState;
                if (messagesListViewModel != null) {
                    networkState = messagesListViewModel.networkState;
                } else {
                    networkState = null;
                }
                updateLiveDataRegistration(1, networkState);
                // Only Resource.Loading counts as loading; a missing LiveData or a null value
                // counts as not loading.
                networkLoading = (networkState != null ? networkState.getValue() : null) instanceof Resource.Loading;
                networkNotLoading = !networkLoading;
                if (networkDirty != 0) {
                    dirty |= networkNotLoading ? 512 : 256;
                }
            } else {
                networkLoading = false;
                networkNotLoading = false;
            }
            // 52 is 32|16|4. The class name is null when the view model, the LiveData or its value
            // is missing.
            if ((dirty & 52) != 0) {
                LiveData<ClassModel> classLiveData;
                if (messagesListViewModel != null) {
                    classLiveData = messagesListViewModel.classLiveData;
                } else {
                    classLiveData = null;
                }
                updateLiveDataRegistration(2, classLiveData);
                ClassModel classModel;
                if (classLiveData != null) {
                    classModel = classLiveData.getValue();
                } else {
                    classModel = null;
                }
                if (classModel != null) {
                    className = classModel.className;
                } else {
                    className = null;
                }
            } else {
                className = null;
            }
            // 57 is 32|16|8|1, the refresh counterpart of mask 51.
            long refreshDirty = dirty & 57;
            if (refreshDirty != 0) {
                LiveData<Resource<Object>> refreshState;
                if (messagesListViewModel != null) {
                    refreshState = messagesListViewModel.refreshState;
                } else {
                    refreshState = null;
                }
                updateLiveDataRegistration(3, refreshState);
                refreshNotLoading = !((refreshState != null ? refreshState.getValue() : null) instanceof Resource.Loading);
                if (refreshDirty != 0) {
                    dirty |= refreshNotLoading ? 128 : 64;
                }
            } else {
                refreshNotLoading = false;
            }
        } else {
            refreshNotLoading = false;
            networkLoading = false;
            networkNotLoading = false;
            className = null;
        }
        // The list is only read when one of the "not loading" branches needs it.
        boolean listEmpty;
        // 640 is 512|128, set when either network or refresh is not loading.
        if ((640 & dirty) != 0) {
            LiveData<PagedList<MessageUI>> pagedList;
            if (messagesListViewModel != null) {
                pagedList = messagesListViewModel.pagedList;
            } else {
                pagedList = null;
            }
            updateLiveDataRegistration(0, pagedList);
            PagedList<MessageUI> list;
            if (pagedList != null) {
                list = pagedList.getValue();
            } else {
                list = null;
            }
            // A PagedList that has not been delivered yet counts as not empty, so both messages
            // stay hidden until a value arrives.
            if (list != null) {
                listEmpty = list.isEmpty();
            } else {
                listEmpty = false;
            }
        } else {
            listEmpty = false;
        }
        long refreshChanged = 57 & dirty;
        // Example: a finished refresh with an empty list shows the error message, and while
        // refresh is loading the message stays hidden whatever the list holds. The empty message
        // follows the same rule with the network state.
        boolean errorVisible = refreshChanged != 0 && refreshNotLoading ? listEmpty : false;
        long networkChanged = 51 & dirty;
        if (networkChanged != 0 && networkNotLoading) {
            emptyVisible = listEmpty;
        }
        if (networkChanged != 0) {
            BindingAdapters.setVisible(this.emptyMessageView, emptyVisible);
        }
        if (refreshChanged != 0) {
            BindingAdapters.setVisible(this.errorMessageView, errorVisible);
        }
        if ((52 & dirty) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, className);
        }
        // 50 is 32|16|2, so the progress bar follows network loading only.
        if ((dirty & 50) != 0) {
            BindingAdapters.setVisible(this.progressBar, networkLoading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Local field ids match the registration slots: 0 list to bit 1, 1 network to bit 2, 2
        // class to bit 4, 3 refresh to bit 8. LiveData changes arrive with i2 equal to 0, and only
        // those mark the binding dirty. Returning true asks the base class to rebind.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        return false;
                    }
                    if (i2 == 0) {
                        synchronized (this) {
                            this.dirtyFlags |= 8;
                        }
                        return true;
                    }
                    return false;
                } else if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                } else {
                    return false;
                }
            } else if (i2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            } else {
                return false;
            }
        } else if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }
}
