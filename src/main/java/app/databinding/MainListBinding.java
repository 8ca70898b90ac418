/*
 * Abstract binding for a schools menu screen. It holds a SchoolsMenuViewModel item and the
 * screen's views: a floating action button, a blur layout, a settings button, a RecyclerView list,
 * an image button, and title and subtitle texts. A subclass implements setItem to store the model
 * and push it into these views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.alterac.blurkit.BlurLayout;
import app.home.viewmodel.SchoolsMenuViewModel;

public abstract class MainListBinding extends ViewDataBinding {

    /**
     * Set through setItem; the subclass reads it when binding the list and texts.
     */
    public SchoolsMenuViewModel item;

    public final FloatingActionButton fab;

    public final BlurLayout blurLayout;

    public final MaterialButton settingsButton;

    public final RecyclerView list;

    public final AppCompatImageButton imageButton;

    public final TextView titleTextView;

    public final TextView subtitleTextView;

    /**
     * Each view is stored in a final field in the order the subclass passes it, so callers reach
     * it without a lookup.
     */
    public MainListBinding(Object obj, View view, int i, FloatingActionButton fab, BlurLayout blurLayout, ConstraintLayout holderLayout, View titleView, MaterialButton settingsButton, RecyclerView list, AppCompatImageButton imageButton, TextView titleTextView, TextView subtitleTextView) {
        super(obj, view, i);
        this.fab = fab;
        this.blurLayout = blurLayout;
        this.settingsButton = settingsButton;
        this.list = list;
        this.imageButton = imageButton;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
    }

    public abstract void setItem(@Nullable SchoolsMenuViewModel mvm);
}
