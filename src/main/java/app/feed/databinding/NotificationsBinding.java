/*
 * Binds the notifications feed screen to a NotificationsViewModel. The toolbar subtitle follows
 * the name of the active organization, the toolbar title follows the name of the organization
 * state, and the swipe-to-refresh view gets a refresh listener. Both LiveData values are observed
 * through slots 0 and 1; when one emits, onFieldChange sets its own dirty bit, so the next
 * executeBindings rereads only that value. Binding a new view model (variable id 32) or
 * invalidating everything sets higher bits that reread and re-register both values. The bits are
 * taken and cleared under the object's lock before any view is touched.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.granbyma.R;
import com.google.android.material.textview.MaterialTextView;

import app.feed.NotificationsViewModel;
import app.school.media.notifications.feed.listener.refresh.RefreshAction;
import app.onboarding.BindingAdapters;
import app.organization.model.SchoolsModel;
import app.organization.model.SectionModel;

public class NotificationsBinding extends FeedBindingBase implements RefreshAction.ListenerHost {

    public static final SparseIntArray idMap = new SparseIntArray();

    public final CoordinatorLayout coordinator;
    public final kotlin.jvm.functions.Function0 refreshListener;

    /**
     * Bits: 1 active organization changed, 2 organization state changed, 4 new view model, 8 full
     * refresh.
     */
    public long dirtyFlags;

    static {
        // Views without binding tags go into slots 3, 4 and 5, which the private constructor casts
        // to the container, the empty-results text and the list.
        idMap.put(R.id.cl_notifications_container, 3);
        idMap.put(R.id.tv_empty_results, 4);
        idMap.put(R.id.rv_notifications, 5);
    }

    public NotificationsBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 6, null, idMap));
    }

    // takes the views mapped once from the layout
    private NotificationsBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Requests two observer slots, used by updateLiveDataRegistration for the two LiveData
        // values.
        super(bindingComponent, rootView, 2,
                (ConstraintLayout) bindings[3],
                (Toolbar) bindings[1],
                (RecyclerView) bindings[5],
                (SwipeRefreshLayout) bindings[2],
                (MaterialTextView) bindings[4]);
        this.dirtyFlags = -1L;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinator = coordinatorLayout;
        coordinatorLayout.setTag((Object) null);
        this.toolbar.setTag((Object) null);
        this.swipeRefresh.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        // Created once, so the same listener object is installed on each full rebind.
        this.refreshListener = new RefreshAction(this, 1);
        synchronized (this) {
            // Starting at 8 makes the first pass a full one, which also installs the refresh
            // listener.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void bindViewModel(NotificationsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        String str;
        String str2;
        long j;
        String sectionModelName;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NotificationsViewModel notificationsViewModel = this.viewModel;
        String str3 = null;
        // 15 covers every bit; with none set, all strings stay null and no view is written.
        if ((15 & j) != 0) {
            // 13 is 8|4|1: the subtitle is redone on a full refresh, a new view model or an
            // active-organization change. Example: flags 1 alone rereads the organization name and
            // leaves the title untouched.
            if ((j & 13) != 0) {
                LiveData<SchoolsModel> liveData = notificationsViewModel != null ? notificationsViewModel.getActiveOrganization() : null;
                // Registering in slot 0 routes later emissions to onFieldChange with i 0; a null
                // LiveData clears the slot instead.
                updateLiveDataRegistration(0, liveData);
                SchoolsModel model = liveData != null ? liveData.getValue() : null;
                str2 = model != null ? model.getName() : null;
            } else {
                str2 = null;
            }
            // 14 is 8|4|2: the same rule applied to the title and the organization state in slot
            // 1.
            if ((j & 14) != 0) {
                LiveData<SectionModel> liveData2 = notificationsViewModel != null ? notificationsViewModel.getOrganizationState() : null;
                updateLiveDataRegistration(1, liveData2);
                SectionModel sectionModel = liveData2 != null ? liveData2.getValue() : null;
                if (sectionModel != null) {
                    sectionModelName = sectionModel.getName();
                } else {
                    sectionModelName = null;
                }
                str = sectionModelName;
            } else {
                str = null;
            }
            str3 = str2;
        } else {
            str3 = null;
            str2 = null;
            str = null;
        }
        if ((j & 13) != 0) {
            this.toolbar.setSubtitle(str3);
        }
        if ((j & 14) != 0) {
            this.toolbar.setTitle(str);
        }
        // Only a full refresh installs the listener; bindViewModel sets bit 4 and leaves the
        // listener as it is.
        if ((j & 8) != 0) {
            BindingAdapters.setOnRefresh(this.swipeRefresh, this.refreshListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (32 != variableId) {
            return false;
        }
        bindViewModel((NotificationsViewModel) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object _observable, int fieldId) {
        // i is the observer slot, 0 for the active organization and 1 for the organization state.
        // Only fieldId 0, a value change, marks the binding dirty, and returning true makes
        // ViewDataBinding schedule a rebind.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onChangeOrganizationState((LiveData) _observable, fieldId);
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }

    /**
     * Sets bit 2 only, so the next pass recomputes the title but not the subtitle.
     */
    private boolean onChangeOrganizationState(LiveData<SectionModel> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }
}
