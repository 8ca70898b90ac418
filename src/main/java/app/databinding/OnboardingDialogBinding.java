/*
 * Inflates the onboarding dialog layout and looks up its three views once, exposing them as fields
 * with the inflated view as root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelor.granbyma.R;

/**
 * View binding of onboarding_dialog.xml: a title, a message and the button that closes it.
 */
public final class OnboardingDialogBinding {

    private final View root;

    public final TextView titleText;

    public final TextView messageText;

    public final Button gotItButton;

    /**
     * Private, so inflate is the only way to get a binding.
     */
    private OnboardingDialogBinding(View root) {
        this.root = root;
        this.titleText = root.findViewById(R.id.title_text);
        this.messageText = root.findViewById(R.id.message_text);
        this.gotItButton = root.findViewById(R.id.got_it_button);
    }

    public static OnboardingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true and a parent given, LayoutInflater returns the parent, so
        // getRoot yields the parent and the lookups search from it.
        return new OnboardingDialogBinding(inflater.inflate(R.layout.onboarding_dialog, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
