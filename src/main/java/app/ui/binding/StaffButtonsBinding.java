/*
 * Abstract binding base for the staff_detail_element layout. It keeps references to the layout's
 * list, avatar and text views, plus the StaffDetailViewModel currently bound. A concrete subclass
 * maps the views, implements setStaffViewModel and fills the views from the model in
 * executeBindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.staff.detail.StaffDetailViewModel;

public abstract class StaffButtonsBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public StaffDetailViewModel viewModel;
    public final ImageView staffAvatar;
    public final TextView owner;
    public final TextView disconnectedAction;
    public final TextView settingsButton;
    public final TextView p2pSend;
    public final TextView webIdentity;
    public final TextView localCall;

    static {
        DEFAULT_VALUE = 0;
    }

    public StaffButtonsBinding(Object component, View view, int bindingIndex, RecyclerView staffButtonsList,
        ImageView staffAvatar, TextView owner, TextView disconnectedAction, TextView settingsButton,
        TextView p2pSend, TextView webIdentity, TextView localCall) {
        super((Object)component, view, bindingIndex);
        this.staffButtonsList = staffButtonsList;
        this.staffAvatar = staffAvatar;
        this.owner = owner;
        this.disconnectedAction = disconnectedAction;
        this.settingsButton = settingsButton;
        this.p2pSend = p2pSend;
        this.webIdentity = webIdentity;
        this.localCall = localCall;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind rather than updating
     * views immediately.
     */
    public abstract void setStaffViewModel(StaffDetailViewModel viewModel);

    public final RecyclerView staffButtonsList;

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned binding's
     * root view to a container itself.
     */
    public static StaffButtonsBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.branelor.granbyma.R.layout.staff_detail_element, null, false);
    }
}
