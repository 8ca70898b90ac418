/*
 * Abstract binding for the recipient row: inflate goes through DataBindingUtil, so the object
 * returned is whatever binding the registered mappers create for recipient_list_item, and the
 * constructor hands the avatar image and name view to AvatarBindingBase unchanged.
 */
package app.rooms.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.branelor.granbyma.R;

/**
 * recipient_list_item's binding under the name the recipient adapter uses
 * (RecipientItemBindingImpl is its implementation).
 */
public abstract class RecipientListItemBinding extends AvatarBindingBase {

    public RecipientListItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatarImage, TextView nameView) {
        super(bindingComponent, root, localFieldCount, avatarImage, nameView);
    }

    /**
     * DataBindingUtil's generic result is cast to this type at the call site, so the mapped
     * binding for the layout must extend this class.
     */
    public static RecipientListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.recipient_list_item, parent, attachToParent);
    }
}
