/*
 * Abstract binding for the failed-message bottom sheet that keeps its delete and resend card
 * views; inflate builds it from message_failed_bottom_sheet_dialog.
 */
package app.rooms.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.granbyma.R;

import com.google.android.material.card.MaterialCardView;

public abstract class CardsBindingBase extends ViewDataBinding {

    public static final int defaultViewId = 0;
    public final MaterialCardView deleteCard;
    public final MaterialCardView resendCard;

    public CardsBindingBase(Object bindingComponent, View root, int localFieldCount, MaterialCardView deleteCard, MaterialCardView resendCard, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.deleteCard = deleteCard;
        this.resendCard = resendCard;
    }

    /** message_failed_bottom_sheet_dialog binds through ResendCardBinding. */
    public static CardsBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate infers its return type from this method, so it throws
        // ClassCastException if the layout's binding is not a CardsBindingBase; with
        // attachToParent true the inflated root is also added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.message_failed_bottom_sheet_dialog, parent, attachToParent);
    }
}
