/*
 * Handles clicks on the login screen. One listener instance is created per action code, and
 * onClick casts the host to the login fragment binding, reads its view model and the entered text,
 * and acts on the view model. Actions toggle the reset-password panel, start a credentials login
 * or a password-reset request as coroutine flows in the view model's scope, or set a sign-in page
 * URL for one of three external identity providers and ask the view to open it. A null view model
 * makes any click a no-op.
 */
package app.login.view;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelKt;

import app.auth.AuthRepository;
import app.auth.LoginResource;
import app.auth.ResetPasswordContinuation;
import app.auth.login.flow.LoginFlowFilter;
import app.auth.login.flow.LoginUserErrorLambda;
import app.auth.login.flow.LoginUserLambda;
import app.auth.login.flow.LoginViewModel;
import app.auth.login.flow.ResetPasswordLambda;
import app.auth.model.AuthTokenInfo;
import app.di.Resource;
import app.login.databinding.LoginFragmentBinding;
import app.login.databinding.LoginFragmentBindingImpl;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class LoginClickListener implements View.OnClickListener {

    /**
     * Marker type; onClick casts the host to LoginFragmentBindingImpl, so any other host throws
     * ClassCastException on click.
     */
    public interface LoginHost {
    }

    // host instance
    public final LoginHost host;

    // callback action constant
    public final int action;

    public LoginClickListener(LoginHost host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // The listener's action field selects one of these branches; any other value does nothing.
        final int HIDE_RESET_PASSWORD = 1;
        final int SHOW_RESET_PASSWORD = 2;
        final int SUBMIT_CREDENTIALS = 3;
        final int FB_IDP_LOGIN = 4;
        final int GOOGLE_IDP_LOGIN = 5;
        final int MICROSOFT_IDP_LOGIN = 6;
        final int SEND_RESET_PASSWORD = 7;

        LoginHost host = this.host;
        int action = this.action;
        LoginFragmentBinding binding = (LoginFragmentBindingImpl) host;
        switch (action) {
            case HIDE_RESET_PASSWORD:
                {
                    // Each branch reads the view model at click time, so a view model bound after
                    // the listener was created is still used.
                    LoginViewModel viewModel = binding.viewModel;
                    if (viewModel != null) {
                        // Set directly, so this must run on the main thread (clicks do).
                        viewModel.showResetPassword.setValue(Boolean.FALSE);
                    }
                    break;
                }
            case SHOW_RESET_PASSWORD:
                {
                    LoginViewModel viewModel = binding.viewModel;
                    if (viewModel != null) {
                        viewModel.showResetPassword.setValue(Boolean.TRUE);
                    }
                    break;
                }
            case SUBMIT_CREDENTIALS:
                {
                    LoginViewModel viewModel = binding.viewModel;
                    if (viewModel != null) {
                        // Each text field must exist and hold non-null text, otherwise the click
                        // does nothing; the text is read at click time.
                        AppCompatEditText usernameText = binding.usernameText;
                        if (usernameText != null) {
                            usernameText.getText();
                            if (binding.usernameText.getText() != null) {
                                binding.usernameText.getText().toString();
                                AppCompatEditText passwordText = binding.passwordText;
                                if (passwordText != null) {
                                    passwordText.getText();
                                    if (binding.passwordText.getText() != null) {
                                        binding.passwordText.getText().toString();
                                        String username = binding.usernameText.getText().toString();
                                        String password = binding.passwordText.getText().toString();
                                        // The view model is prepared and the stored result set
                                        // to Loading(false) before the new flow starts, so
                                        // observers do not react to an earlier attempt's result.
                                        viewModel.prepareLogin();
                                        viewModel.getAuthRepository().getMutableLoading().setValue(new Resource.Loading<>(Boolean.FALSE));
                                        AuthRepository repository = viewModel.getAuthRepository();
                                        // LoginResource produces the login result flow,
                                        // LoginFlowFilter filters it, LoginUserLambda handles each
                                        // emitted value with the username, and
                                        // LoginUserErrorLambda catches errors. Launching in
                                        // viewModelScope cancels the request when the view model
                                        // is cleared.
                                        Flow<Resource<AuthTokenInfo>> loginFlow = new LoginResource(repository, username, password).getResult();
                                        LoginFlowFilter filteredFlow = new LoginFlowFilter(loginFlow);
                                        LoginUserLambda onLogin = new LoginUserLambda(viewModel, username);
                                        Flow loginEachFlow = FlowKt.onEach(filteredFlow, onLogin);
                                        LoginUserErrorLambda onError = new LoginUserErrorLambda(viewModel);
                                        FlowKt.launchIn(onError.catchIn(loginEachFlow), ViewModelKt.getViewModelScope(viewModel));
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
            case FB_IDP_LOGIN:
                {
                    LoginViewModel viewModel = binding.viewModel;
                    if (viewModel != null) {
                        // The provider path is appended to the same base URL that BaseUrlFactory
                        // reads. authUrl is set before openAuthPage, so an observer reacting to
                        // openAuthPage already sees the new URL.
                        viewModel.authUrl.setValue(System.getProperty("granbyma.id.url", "https://id.portal.example/") + "users/auth/facebook");
                        viewModel.openAuthPage.setValue(Boolean.TRUE);
                    }
                    break;
                }
            case GOOGLE_IDP_LOGIN:
                {
                    LoginViewModel viewModel = binding.viewModel;
                    if (viewModel != null) {
                        // Same sequence as the previous branch, with the second provider's path.
                        viewModel.authUrl.setValue(System.getProperty("granbyma.id.url", "https://id.portal.example/") + "users/auth/google_oauth2");
                        viewModel.openAuthPage.setValue(Boolean.TRUE);
                    }
                    break;
                }
            case MICROSOFT_IDP_LOGIN:
                {
                    LoginViewModel viewModel = binding.viewModel;
                    if (viewModel != null) {
                        viewModel.authUrl.setValue(System.getProperty("granbyma.id.url", "https://id.portal.example/") + "users/auth/microsoft_graph");
                        viewModel.openAuthPage.setValue(Boolean.TRUE);
                    }
                    break;
                }
            case SEND_RESET_PASSWORD:
                {
                    LoginViewModel viewModel = binding.viewModel;
                    if (viewModel != null) {
                        AppCompatEditText resetEmailText = binding.resetEmailText;
                        if (resetEmailText != null) {
                            resetEmailText.getText();
                            if (binding.resetEmailText.getText() != null) {
                                binding.resetEmailText.getText().toString();
                                // The reset email is sent as typed. The flow built from
                                // ResetPasswordContinuation runs the request, ResetPasswordLambda
                                // handles each emitted value, and the flow is launched in
                                // viewModelScope.
                                String email = binding.resetEmailText.getText().toString();
                                AuthRepository repository = viewModel.getAuthRepository();
                                ResetPasswordContinuation resetPassword = new ResetPasswordContinuation(repository, email);
                                Flow resetFlow = FlowKt.flow(resetPassword);
                                ResetPasswordLambda onReset = new ResetPasswordLambda(viewModel);
                                FlowKt.launchIn(FlowKt.onEach(resetFlow, onReset), ViewModelKt.getViewModelScope(viewModel));
                            }
                        }
                    }
                    break;
                }
            // Unknown action codes end here with no effect.
            default:
                break;
        }
    }
}
