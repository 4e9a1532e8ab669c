/*
 * Handles the password step of sign-in, turning entered credentials into an auth request and
 * reporting the outcome to the screen through one-shot event holders exposed as read-only
 * LiveData. onMakeRequestAuth validates the password, picks a grant type from the phone number and
 * the e-shop flag, then runs the request through the base class launch helper. On success it
 * either signals that authorization passed or routes to PIN creation, then copies the returned
 * tokens into AuthorizedUserDataHolder. onForgotPassword hands the screen an AuthOtpLauncher for
 * password recovery instead of calling the server itself.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.enterPassword

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import com.belrevo.core_application.presentation.viewModel.CoreAndroidLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent
import com.belrevo.pinview.PinCustomView
import kz.talrevia.auth.api.otp.presentation.AuthOtpLauncher
import kz.talrevia.auth.api.otp.presentation.OtpBehavior
import kz.talrevia.authorization.common.analytics.ExternalAuthAnalytics
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.CommonInfoInteractor
import kz.evtedor.talrevia.ui.unauthorized.domain.CheckAuthorizedUserUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.RequestAuthUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.SetUserEshopValueUseCase
import kz.evtedor.talrevia.utils.auth.AuthorizedUserDataHolder

class EnterPasswordViewModel(private val requestAuthUseCase: RequestAuthUseCase,
                             private val authorizedUserDataHolder: AuthorizedUserDataHolder,
                             private val isAuthorizedUser: CheckAuthorizedUserUseCase,
                             private val commonInfoInteractor: CommonInfoInteractor,
                             private val setUserEshopValueUseCase: SetUserEshopValueUseCase,
                             private val externalAuthAnalytics: ExternalAuthAnalytics,
                             private val otpBehavior: OtpBehavior,
                             application: Application)
    : CoreAndroidLaunchViewModel(application) {

    /**
     * Carries the e-shop flag of a successful login when the user is already authorized, so the
     * screen can choose where to go next.
     */
    private val _authorizationPassed = SingleLiveEvent<Boolean>()
    val authorizationPassed: LiveData<Boolean> get() = _authorizationPassed
    private val _showAlert = SingleLiveEvent<Unit>()
    val showAlert: LiveData<Unit> get() = _showAlert
    private val _navigateToOtp = SingleLiveEvent<AuthOtpLauncher>()
    val navigateToOtp: LiveData<AuthOtpLauncher> get() = _navigateToOtp
    /**
     * Application context, used only to resolve string resources for error messages.
     */
    private val context = getApplication<Application>()

    fun onSetUserEshopValue(isEshop: Boolean) {
        setUserEshopValueUseCase.execute(isEshop)
    }

    fun onMakeRequestAuth(phoneNumber: String?,
                          password: String?,
                          loginTransition: String,
                          isEshop: Boolean,
                          deepLinkValue: String?) {

        // A null or empty password stops here with an error, and no request or analytics event is
        // sent.
        if (password.isNullOrEmpty()) {
            showError(context.getString(R.string.password_can_not_be_empty))
            return
        }

        // A missing phone number becomes an empty username, so a null phoneNumber still yields a
        // request with username "".
        val usernameValue = phoneNumber ?: ""
        var grantType: String = commonInfoInteractor.passwordAuthRequestGrantType

        // Without a phone number the login is an e-shop or e-mail account
        if (phoneNumber.isNullOrEmpty()) {
            grantType = if (isEshop) {
                commonInfoInteractor.eshopPasswordAuthRequestGrantType
            } else {
                commonInfoInteractor.emailPasswordAuthRequestGrantType
            }
        }

        // The request receives username, password and grant type packed into a Triple in that
        // order.
        launch(
            request = { requestAuthUseCase.execute(Triple(usernameValue, password, grantType)) },
            onSuccess = { authRefreshTokenDTO ->
                externalAuthAnalytics.onEnterPassKeySuccess()
                setUserEshopValueUseCase.execute(isEshop)
                if (isAuthorizedUser.execute()) {
                    _authorizationPassed.value = isEshop
                } else {
                    // Not yet authorized: opens PIN creation, passing the login transition and
                    // deep-link JSON along as fragment arguments.
                    redirectToFragment(
                        action = R.id.action_enterPasswordFragment_to_pinCodeFragment,
                        data = bundleOf("ARG_TYPE_PIN" to PinCustomView.PinState.CREATE,
                            "ARG_EXTRA_LOGIN_TRANSITION" to loginTransition,
                            "ARG_DEEPLINKS_JSON" to deepLinkValue)
                    )
                }
                authorizedUserDataHolder.accessToken = authRefreshTokenDTO?.access_token
                authorizedUserDataHolder.refreshToken = authRefreshTokenDTO?.refresh_token
                authorizedUserDataHolder.session = authRefreshTokenDTO?.session
                authorizedUserDataHolder.subscriberId = authRefreshTokenDTO?.subscriberId
                authRefreshTokenDTO?.subscriberId?.let { onHandleSubscriberId(it) }
            },
            onError = {
                externalAuthAnalytics.onEnterPassKeyFailed()
                showError(it ?: "")
            })
    }

    fun onForgotPassword(
        phoneNumber: String,
        deepLinkValue: String
    ) {
        externalAuthAnalytics.onForgotPassword()
        externalAuthAnalytics.passwordRecoveryClick()
        // Recovery goes through the OTP flow; the view observes this event and launches it with
        // the phone number, deep link, basic auth header and OTP behavior.
        _navigateToOtp.value = AuthOtpLauncher(
            phoneNumber,
            deepLinkValue,
            "1.16.1",
            commonInfoInteractor.basicAuthHeader,
            otpBehavior
        )
    }

    /**
     * Runs only when the response carries a non-null subscriberId, tagging analytics with that id
     * and the same version string used for the OTP launcher.
     */
    private fun onHandleSubscriberId(subscriberId: String) {
        externalAuthAnalytics.onSetUserId(subscriberId)
        externalAuthAnalytics.onSetApplicationVersion("1.16.1")
    }
}
