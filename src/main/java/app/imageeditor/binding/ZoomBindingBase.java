/*
 * Exposes the single ZoomageView of a zoomable image layout to data binding and hands the rest to
 * ViewDataBinding.
 */
package app.imageeditor.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jsibbold.zoomage.ZoomageView;

public abstract class ZoomBindingBase extends ViewDataBinding {
    public final ZoomageView zoomImage;

    public ZoomBindingBase(Object component, View view, int num, ZoomageView zoomImage2) {
        super(component, view, num);
        this.zoomImage = zoomImage2;
    }
}
