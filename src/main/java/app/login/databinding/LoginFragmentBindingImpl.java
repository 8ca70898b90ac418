/*
 * Builds the login screen's binding from the inflated layout and keeps it in step with a
 * LoginViewModel. The constructor maps layout ids to slots in a bindings array, gives the panel
 * views to the base class and collects seven clickable views. setViewModel and LiveData changes
 * set bits in mDirtyFlags and request a rebind. executeBindings then clears the flags,
 * re-registers the three LiveData observers, shows or hides the progress bar and web view, and
 * sets the remember-me box. On the first pass only, it also attaches a LoginClickListener with an
 * action code to each clickable view.
 */
package app.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import com.branelor.granbyma.R;
import com.google.android.material.card.MaterialCardView;

import app.auth.login.flow.LoginViewModel;
import app.login.view.LoginClickListener;

/**
 * Binds the view model's loading, redirect and remember-me state to the progress bar, the social
 * login web view and the remember-me box, and gives each button its LoginClickListener action.
 */
public class LoginFragmentBindingImpl extends LoginFragmentBinding implements LoginClickListener.LoginHost {

  /**
   * Maps each view id to its index in the array that mapBindings fills: indexes 1 to 9 feed the
   * base fields and 10 to 15 are the buttons.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.cv_login, 1);
    sViewsWithIds.put(R.id.cv_forgot_password, 2);
    sViewsWithIds.put(R.id.username_text, 3);
    sViewsWithIds.put(R.id.password_text, 4);
    sViewsWithIds.put(R.id.reset_email_text, 5);
    sViewsWithIds.put(R.id.cb_remember_me, 6);
    sViewsWithIds.put(R.id.wv_social_login, 7);
    sViewsWithIds.put(R.id.ic_back_button, 8);
    sViewsWithIds.put(R.id.progress_bar, 9);
    sViewsWithIds.put(R.id.forgot_password_button, 10);
    sViewsWithIds.put(R.id.login_button, 11);
    sViewsWithIds.put(R.id.facebook_button, 12);
    sViewsWithIds.put(R.id.google_button, 13);
    sViewsWithIds.put(R.id.microsoft_button, 14);
    sViewsWithIds.put(R.id.send_reset_button, 15);
  }

  // 0x1 loadingStateLive, 0x2 redirectLive, 0x4 rememberMeLive, 0x8 viewModel, 0x10 initial bind
  private long mDirtyFlags = -1L;

  /**
   * Element i gets action code i + 1, so the back icon is code 1 and bindings 10 to 15 become
   * codes 2 to 7.
   */
  private final View[] clickViews = new View[7];

  public LoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private LoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3, (MaterialCardView) bindings[1], (MaterialCardView) bindings[2],
        (AppCompatEditText) bindings[3], (AppCompatEditText) bindings[4], (AppCompatEditText) bindings[5],
        (CheckBox) bindings[6], (WebView) bindings[7], (ImageView) bindings[8], (ProgressBar) bindings[9]);
    // Action codes of LoginClickListener: 1 hide reset, 2 show reset, 3 submit, 4-6 identity
    // providers, 7 send reset.
    clickViews[0] = icBackButton;
    // i runs from 1 to 6 and reads bindings[10] to bindings[15]: the forgot password, login,
    // Facebook, Google, Microsoft and send reset buttons, in that order.
    for (int i = 1; i < 7; i++) {
      clickViews[i] = (View) bindings[9 + i];
    }
    setRootTag(root);
    synchronized (this) {
      // Only the initial-bind bit is set, so the first executeBindings attaches the click
      // listeners.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void setViewModel(LoginViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // executeBindings re-reads all three LiveData whichever bits are set, so this bit only makes
      // a pass pending.
      mDirtyFlags |= 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      // localFieldId is the slot given to updateLiveDataRegistration, 0 to 2, so a change sets bit
      // 0x1, 0x2 or 0x4; returning true asks the base class to rebind.
      mDirtyFlags |= 1L << localFieldId;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Reading and clearing the flags under the lock lets changes that arrive during this pass
      // set bits for the next one.
      mDirtyFlags = 0;
    }
    LoginViewModel vm = viewModel;
    LiveData<Boolean> loading = vm != null ? vm.getLoadingStateLive() : null;
    LiveData<Boolean> redirect = vm != null ? vm.getRedirectLive() : null;
    LiveData<Boolean> rememberMe = vm != null ? vm.getRememberMeLive() : null;
    // Passing null when there is no view model drops that slot's earlier observer.
    updateLiveDataRegistration(0, loading);
    updateLiveDataRegistration(1, redirect);
    updateLiveDataRegistration(2, rememberMe);
    // A missing view model or a null value counts as false, so both views end up GONE.
    progressBar.setVisibility(loading != null && safeUnbox(loading.getValue()) ? View.VISIBLE : View.GONE);
    wvSocialLogin.setVisibility(redirect != null && safeUnbox(redirect.getValue()) ? View.VISIBLE : View.GONE);
    // Without a view model the box keeps whatever checked state it already has.
    if (rememberMe != null) {
      CompoundButtonBindingAdapter.setChecked(cbRememberMe, safeUnbox(rememberMe.getValue()));
    }
    // The listeners are attached once, on the initial pass.
    if ((dirtyFlags & 0x10L) != 0) {
      for (int i = 0; i < clickViews.length; i++) {
        clickViews[i].setOnClickListener(new LoginClickListener(this, i + 1));
      }
    }
  }
}
