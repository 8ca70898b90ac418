/*
 * Base binding for the login screen layout. The constructor receives the inflated views and keeps
 * them in final public fields. Subclasses supply setViewModel, which stores the LoginViewModel
 * whose state drives those views.
 */
package app.login.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.auth.login.flow.LoginViewModel;

/**
 * Binding of login_fragment: the login panel, the forgot password panel and the social login web
 * view. LoginClickListener reads the fields and the bound view model.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {
  public final MaterialCardView cvLogin;

  public final MaterialCardView cvForgotPassword;

  public final AppCompatEditText usernameText;

  public final AppCompatEditText passwordText;

  public final AppCompatEditText resetEmailText;

  public final CheckBox cbRememberMe;

  public final WebView wvSocialLogin;

  public final ImageView icBackButton;

  public final ProgressBar progressBar;

  /**
   * Public and not final: LoginFragmentBindingImpl.setViewModel writes it and its executeBindings
   * reads it, so assigning the field directly sets no dirty flag and requests no rebind.
   */
  public LoginViewModel viewModel;

  protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvLogin, MaterialCardView cvForgotPassword, AppCompatEditText usernameText,
      AppCompatEditText passwordText, AppCompatEditText resetEmailText, CheckBox cbRememberMe,
      WebView wvSocialLogin, ImageView icBackButton, ProgressBar progressBar) {
    // _localFieldCount is the number of observable slots the subclass registers;
    // LoginFragmentBindingImpl passes 3, one for each LiveData it observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvLogin = cvLogin;
    this.cvForgotPassword = cvForgotPassword;
    this.usernameText = usernameText;
    this.passwordText = passwordText;
    this.resetEmailText = resetEmailText;
    this.cbRememberMe = cbRememberMe;
    this.wvSocialLogin = wvSocialLogin;
    this.icBackButton = icBackButton;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(LoginViewModel viewModel);
}
