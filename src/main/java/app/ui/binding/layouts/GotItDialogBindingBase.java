/*
 * Abstract base for the got-it dialog binding that keeps the blur background, button, title and
 * message views passed by the subclass as final public fields, after handing the component, root
 * view and field count to ViewDataBinding.
 */
package app.ui.binding.layouts;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import io.alterac.blurkit.BlurLayout;

public abstract class GotItDialogBindingBase extends ViewDataBinding {

    public static final int viewIndex = 0;
    public final BlurLayout blurBackground;
    public final MaterialButton gotItButton;
    public final TextView messageText;
    public final TextView titleText;

    public GotItDialogBindingBase(Object obj, View view, int i, MaterialButton materialButton,
                                     BlurLayout blurLayout, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.gotItButton = materialButton;
        this.blurBackground = blurLayout;
        this.titleText = textView;
        this.messageText = textView2;
    }
}
