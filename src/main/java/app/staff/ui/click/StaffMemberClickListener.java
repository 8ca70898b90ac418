/*
 * Handles a click on a staff member row. It reads the row's position, view model and StaffMemberUI
 * from its binding, then asks the view model to navigate with StaffDetailArgs built from the
 * position and staff member. Nothing happens when the view model or the staff member is null.
 */
package app.staff.ui.click;

import android.view.View;

import com.branelor.media.staff.ui.model.StaffMemberUI;

import app.onboarding.BaseViewModel2;
import app.staff.ui.StaffDetailArgs;
import app.ui.binding.StaffMemberItemBinding;
import app.ui.binding.StaffMemberItemBindingImpl;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class StaffMemberClickListener implements View.OnClickListener {
    public final ClickHost host;

    public interface ClickHost {
    }

    public StaffMemberClickListener(ClickHost clickHost, int id) {
        this.host = clickHost;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        // The host is cast to StaffMemberItemBindingImpl, so any other host type throws
        // ClassCastException on click.
        StaffMemberItemBinding binding = (StaffMemberItemBindingImpl) this.host;
        int intValue = binding.position;
        BaseViewModel2 viewModel = binding.viewModel;
        StaffMemberUI staffMember = binding.staffMember;
        if (viewModel != null) {
            // Autoboxing the int position never yields null, so only the view model and the staff
            // member can stop navigation.
            Integer num = intValue;
            Objects.requireNonNull(viewModel);
            if (staffMember != null && num != null) {
                int intValue2 = num;
                Intrinsics.checkNotNullParameter(staffMember, "staffMember");
                viewModel.navigate(new StaffDetailArgs(intValue2, staffMember));
            }
        }
    }
}
