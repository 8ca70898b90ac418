/*
 * Runs the login screen by binding the view model to the layout and observing its live data to
 * drive the UI: prefilled username, keyboard hiding, notifications, a sliding forgot-password card
 * and an embedded social-login WebView. When a social login URL is published, session cookies are
 * cleared, the URL is handed to the WebView client, and the authorize page is loaded. The client
 * swaps the sign-in page for that URL and reads an id_token from the callback URL. While the
 * redirect is shown, back presses go to the view model instead of the default handling.
 */
package com.branelor.auth.login.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.net.Uri
import android.view.View
import android.view.View.TRANSLATION_X
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.onboarding.BaseFragment
import app.onboarding.BaseFragment2
import app.onboarding.BaseViewModel2
import app.onboarding.BaseViewModel
import app.login.databinding.LoginFragmentBinding
import app.auth.login.flow.BooleanValueCallback
import app.auth.login.flow.LoginViewModel
import app.calendar.ui.hideKeyboard
import app.calendar.ui.showNotification
import com.branelor.granbyma.R
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

class LoginFragment : BaseFragment2<LoginFragmentBinding>() {

    companion object {
        /**
         * Serves both as observer index 0 and as the 0f translation target in showForgotPassword.
         */
        const val ZERO_INDEX = 0
    }

    override val layoutRes: Int get() = R.layout.login_fragment

    val viewModel: LoginViewModel by viewModels { viewModelFactory }

    override val provideViewModel: BaseViewModel2 get() = viewModel

    /**
     * Created on first use and shared: setupViews installs it on the WebView, and
     * LoginEventObserver index 1 sets its socialLoginUrl before loading.
     */
    private val webViewClient by lazy { SocialLoginWebViewClient(viewModel) }

    /**
     * Starts disabled, so back behaves normally; only LoginToggleObserver index 3 enables it,
     * following redirectLive.
     */
    private val backPressCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            viewModel.hideRedirect()
        }
    }

    override fun bindViewModel() {
        binding.viewModel = viewModel
    }

    override fun setupViews() {

        // Posted so the root has been laid out and its width is known; the card is parked one full
        // width to the right before being made visible, so it never appears over the login card.
        binding.root.post {
            binding.cvForgotPassword.translationX = binding.root.width.toFloat()
            binding.cvForgotPassword.visibility = View.VISIBLE
        }

        // Falls back to an empty string when no email was remembered.
        binding.usernameText.setText(viewModel.authRepository.sharedPreferences.preferences.getString("remembered_email", null) ?: "")

        binding.cbRememberMe.setOnCheckedChangeListener { _, isChecked ->
            viewModel.rememberMe.value = isChecked
        }

        viewModel.socialAuthHost = getString(R.string.social_auth_host)
        viewModel.socialAuthScheme = getString(R.string.social_auth_scheme)

        // Two observers on the same live data (indices 0 and 1); each hides the keyboard on any
        // non-null value.
        viewModel.loadingStateLive.observe(viewLifecycleOwner, LoginToggleObserver(ZERO_INDEX, this))
        viewModel.loadingStateLive.observe(viewLifecycleOwner, LoginToggleObserver(1, this))
        viewModel.errorMessageLive.observe(viewLifecycleOwner, LoginEventObserver(ZERO_INDEX, this))
        viewModel.messageResLive.observe(
            viewLifecycleOwner,
        ) { messageRes ->
            binding.root.showNotification(messageRes)
        }
        viewModel.forgotPasswordLive.observe(viewLifecycleOwner, LoginToggleObserver(2, this))

        binding.wvSocialLogin.settings.javaScriptEnabled = true
        binding.wvSocialLogin.settings.builtInZoomControls = true
        binding.wvSocialLogin.settings.displayZoomControls = false
        binding.wvSocialLogin.settings.mixedContentMode =
            WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.wvSocialLogin.settings.loadWithOverviewMode = true
        binding.wvSocialLogin.settings.useWideViewPort = true
        binding.wvSocialLogin.settings.userAgentString = "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/89.0.4389.105 Mobile Safari/537.36"
        CookieManager.getInstance().setAcceptCookie(true)
        // Third-party cookies are allowed for this WebView only; cookies in general are enabled
        // process-wide.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.wvSocialLogin, true)
        binding.wvSocialLogin.webViewClient = webViewClient
        viewModel.socialLoginUrlLive.observe(viewLifecycleOwner, LoginEventObserver(1, this))
        viewModel.redirectLive.observe(viewLifecycleOwner, LoginToggleObserver(3, this))

        // Bound to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
    }

    class SocialLoginWebViewClient(private val viewModel: LoginViewModel) : WebViewClient() {

        /**
         * Must be set by LoginEventObserver index 1 before the sign-in page is reached, or reading
         * it throws UninitializedPropertyAccessException.
         */
        lateinit var socialLoginUrl: String

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

            // A null request or URL returns false, letting the WebView load normally.
            return when (val urlString = request?.url?.toString() ?: return false) {
                "https://id.auth-portal.example/users/sign_in" -> {
                    // Loads the stored social login URL in place of the sign-in page; returning
                    // true cancels the original load.
                    view?.loadUrl(socialLoginUrl)
                    true
                }

                else -> {
                    val uri = Uri.parse(urlString)
                    // Matches only https, that exact host, no explicit port (-1) and that exact
                    // path; any other URL goes to the default handling.
                    if ("https".equals(uri.scheme, ignoreCase = true) &&
                        "develop.auth-portal.example".equals(uri.host, ignoreCase = true) &&
                        uri.port == -1 &&
                        uri.path == "/auth/portal_oidc/callback"
                    ) {
                        // the token comes in the fragment, so read it as a query parameter
                        val s = urlString.replaceFirst("#", "?")
                        // For example ".../callback#id_token=abc&state=x" becomes
                        // ".../callback?id_token=abc&state=x", giving "abc"; only the first '#' is
                        // replaced.
                        val idToken = Uri.parse(s).getQueryParameter("id_token")
                        if (idToken != null && idToken.isNotBlank()) {
                            viewModel.saveJwt(idToken)
                            viewModel.initAppInfo("")
                            viewModel.hideRedirect()
                        }
                        // The callback is consumed even when the token is missing or blank; in
                        // that case nothing is saved and the redirect stays open.
                        true
                    } else {
                        super.shouldOverrideUrlLoading(view, request)
                    }
                }
            }

        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            // This fires for any HTTP error response, subresources included, but only a main
            // frame error shows the error and closes the redirect view.
            if (request?.isForMainFrame != true) return
            // The message is resolved through the application context held by the view model,
            // because this client has no context of its own.
            viewModel.showError(viewModel.application.getString(R.string.login_error))
            viewModel.hideRedirect()
        }
    }

    /**
     * The index selects the behaviour: 0 shows an error notification, 1 starts social login, and
     * any other index does nothing. A value that is not a String throws ClassCastException.
     */
    private class LoginEventObserver<T>(private val index: Int, private val fragment: LoginFragment) : Observer<T> {
        override fun onChanged(t: T) {
            when (index) {
                ZERO_INDEX -> {
                    val errorMessage = t as String
                    fragment.binding.root.showNotification(errorMessage, true)
                }

                1 -> {
                    val loginUrl = t as String

                    // first we must clear the session cookies
                    CookieManager.getInstance().removeSessionCookies(BooleanValueCallback.instance)
                    fragment.webViewClient.socialLoginUrl = loginUrl
                    // then this begins the social login process
                    fragment.binding.wvSocialLogin.loadUrl("https://id.auth-portal.example/oauth/authorize?client_id=YOUR_CLIENT_ID&redirect_uri=https://develop.auth-portal.example/auth/portal_oidc/callback&response_type=id_token&scope=openid")
                }
            }
        }

    }

    /**
     * Indices 0 and 1 hide the keyboard, 2 slides the forgot-password card, and 3 toggles the back
     * callback. Indices 2 and 3 cast to non-null Boolean, so a null value throws.
     */
    private class LoginToggleObserver<T>(private val index: Int, private val fragment: LoginFragment) : Observer<T> {

        override fun onChanged(t: T) {
            when (index) {
                ZERO_INDEX -> {
                    val isLoading = t as Boolean?
                    if (isLoading != null) {
                        fragment.binding.root.hideKeyboard()
                    }
                }

                1 -> {
                    val on = t as Boolean?
                    if (on != null) {
                        fragment.binding.root.hideKeyboard()
                    }
                }

                2 -> {
                    val forgotPassword = t as Boolean
                    fragment.showForgotPassword(forgotPassword)
                }

                3 -> {
                    fragment.backPressCallback.isEnabled = t as Boolean
                }
            }
        }
    }

    /**
     * With a width of 1080, show moves the forgot card to 0 and the login card to -1080, and hide
     * moves them back to 1080 and 0; both animate together over 250 ms. The back icon changes at
     * once, without waiting for the animation.
     */
    private fun showForgotPassword(show: Boolean) {
        val animatorSet = AnimatorSet()
        val distance = binding.root.width.toFloat()
        val forgotOut = ObjectAnimator.ofFloat(binding.cvForgotPassword, TRANSLATION_X, if (show) ZERO_INDEX.toFloat() else distance)
        val loginOut = ObjectAnimator.ofFloat(binding.cvLogin, TRANSLATION_X, if (show) -distance else ZERO_INDEX.toFloat())

        animatorSet.apply {
            duration = 250L
            interpolator = FastOutSlowInInterpolator()
            playTogether(forgotOut, loginOut)
            start()
        }

        binding.icBackButton.visibility = if (show) View.VISIBLE else View.GONE
    }
}
