/*
 * Abstract binding for the dining screen layout that holds typed references to its views and the
 * last model and state given to the setters. A concrete subclass casts each view out of its mapped
 * bindings array and passes it to the constructor. The subclass then decides in its own rebind
 * which views change.
 */
package screen.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dining.DiningViewModel;
import app.di.Resource;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ScreenBindingBase extends ViewDataBinding {
   /**
    * Last values stored by the subclass setters. The subclass reads them at the start of each
    * rebind and treats a Resource.Loading model as the loading state.
    */
   public Resource mModel;
   public DiningViewModel mState;
   public final AppBarLayout appBar;
   public final MaterialButton disclaimerButton;
   public final ConstraintLayout contentLayout;
   public final NestedScrollView scrollView;
   public final RecyclerView list;
   public final SwipeRefreshLayout refreshLayout;
   public final MaterialToolbar toolbar;
   public final TextView titleView;
   public final TextView subtitleView;
   public final TextView firstNameView;
   public final TextView secondNameView;
   public final TextView thirdNameView;
   public final TextView fourthNameView;
   public final MaterialTextView contentMessage;
   public final View divider;

   /**
    * localFieldCount is the number of LiveData slots the subclass observes. The views are kept as
    * given, so the argument order must match the subclass's casts.
    */
   public ScreenBindingBase(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, MaterialButton disclaimerButton, ConstraintLayout contentLayout, NestedScrollView scrollView, RecyclerView list, SwipeRefreshLayout refreshLayout, MaterialToolbar toolbar, TextView titleView, TextView subtitleView, TextView firstNameView, TextView secondNameView, TextView thirdNameView, TextView fourthNameView, MaterialTextView contentMessage, View divider) {
      super(bindingComponent, root, localFieldCount);
      this.appBar = appBar;
      this.disclaimerButton = disclaimerButton;
      this.contentLayout = contentLayout;
      this.scrollView = scrollView;
      this.list = list;
      this.refreshLayout = refreshLayout;
      this.toolbar = toolbar;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.firstNameView = firstNameView;
      this.secondNameView = secondNameView;
      this.thirdNameView = thirdNameView;
      this.fourthNameView = fourthNameView;
      this.contentMessage = contentMessage;
      this.divider = divider;
   }

   /**
    * Implementations store the value, mark it dirty and request a rebind.
    */
   public abstract void setModel(Resource model);

   public abstract void setState(DiningViewModel state);
}
