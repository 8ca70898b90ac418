/*
 * Binding for the switch's merge layout. inflate attaches to parent whatever attachToParent says,
 * and parent itself becomes the root from which the three views are found by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelor.granbyma.R;

/**
 * View binding of branelor_switch.xml, a merge layout that BranelorSwitch inflates into itself.
 */
public final class BranelorSwitchBinding {

    /**
     * The parent passed to inflate, not a view from the layout.
     */
    private final ViewGroup root;

    public final TextView tvSchoolApp;

    public final TextView tvRooms;

    public final View vBg;

    private BranelorSwitchBinding(ViewGroup root) {
        this.root = root;
        // findViewById gives null for an id missing under root, so these fields can be null.
        this.tvSchoolApp = root.findViewById(R.id.tv_school_app);
        this.tvRooms = root.findViewById(R.id.tv_rooms);
        this.vBg = root.findViewById(R.id.v_bg);
    }

    public static BranelorSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A merge layout has no root of its own and must be inflated attached, so true is passed
        // regardless of the argument.
        inflater.inflate(R.layout.branelor_switch, parent, true);
        return new BranelorSwitchBinding(parent);
    }

    public ViewGroup getRoot() {
        return root;
    }
}
