/*
 * Drives the phone-number step of the unauthenticated login screen and decides where the user goes
 * after submitting a number. A number is checked locally, then sent to the operator check, and the
 * returned loginTransition string picks a path: password or OTP login, registration, a Wi-Fi
 * router flow, or an error message. Results reach the screen through LiveData fields and through
 * redirectToFragment. The bundle field links two calls: only the registration branch of
 * makeVerifyNumberBelongsToOperator fills it, and doAction later reads it.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.main

import android.app.Application
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belrevo.core_application.presentation.viewModel.CoreAndroidLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent
import kz.talrevia.auth.api.otp.presentation.AuthOtpLauncher
import kz.talrevia.auth.api.otp.presentation.OtpBehavior
import kz.talrevia.auth.api.token.utils.TokenDecoder
import kz.talrevia.authorization.common.analytics.ExternalAuthAnalytics
import kz.talrevia.authorization.wifi.domain.models.WifiMsisdnVerificationDataModel
import kz.talrevia.core.common.SharedPrefRepository
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.CommonInfoInteractor
import kz.evtedor.talrevia.common.deeplink.DeepLinkType
import kz.evtedor.talrevia.common.deeplink.DeeplinkHandler
import kz.evtedor.talrevia.ui.authorized.domain.GetCurrentLocaleUseCase
import kz.evtedor.talrevia.ui.unauthorized.data.models.AlertDTO
import kz.evtedor.talrevia.ui.unauthorized.domain.CheckAuthorizedUserUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.VerifyNumberBelongsToOperatorUseCase
import kz.evtedor.talrevia.utils.isPhoneNumberCorrect
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.eshop.domain.analytics.MobileNumberSaleAnalytics

class AuthViewModel(
    private val verifyNumberBelongsToOperator: VerifyNumberBelongsToOperatorUseCase,
    private val isAuthorizedUser: CheckAuthorizedUserUseCase,
    private val tokenDecoder: TokenDecoder,
    private val sharedPrefRepository: SharedPrefRepository,
    private val getCurrentLocaleUseCase: GetCurrentLocaleUseCase,
    private val externalAuthAnalytics: ExternalAuthAnalytics,
    private val mobileNumberSaleAnalytics: MobileNumberSaleAnalytics,
    private val commonInfoInteractor: CommonInfoInteractor,
    private val otpBehavior: OtpBehavior,
    application: Application
) : CoreAndroidLaunchViewModel(application) {

    private val context: Application
        get() = getApplication()

    /**
     * Holds the registration arguments captured when the operator check answers gotoRegisterPage;
     * it stays null until then, so doAction passes null arguments if called earlier.
     */
    private var bundle: Bundle? = null

    /**
     * Unlike the event fields below, this keeps its last value, and the deep-link and router
     * handlers read it so they do not replace a number already filled in.
     */
    private val _setPhoneNumber = MutableLiveData<String>()
    val setPhoneNumber : LiveData<String>
        get() = _setPhoneNumber

    private val _initLanguageData = SingleLiveEvent<String?>()
    val initLanguageData : LiveData<String?>
        get() = _initLanguageData

    private val _alert = SingleLiveEvent<AlertDTO>()
    val alert: LiveData<AlertDTO>
        get() = _alert

    private val _wifiMsisdnVerificationData = SingleLiveEvent<WifiMsisdnVerificationDataModel>()
    val wifiMsisdnVerificationData: LiveData<WifiMsisdnVerificationDataModel>
        get() = _wifiMsisdnVerificationData

    private val _navigateToOtp = SingleLiveEvent<AuthOtpLauncher>()
    val navigateToOtp: LiveData<AuthOtpLauncher>
        get() = _navigateToOtp

    /**
     * Starts the asynchronous prefill and then maps the locale code to a display label, so the
     * label may be published before the prefill finishes.
     */
    fun onViewCreated() {
        prefillPhoneNumberIfNeed()
        val lang = getCurrentLocaleUseCase.execute("ru")
        // Only the codes kk and ru get a label; any other code yields an empty string rather than
        // null.
        _initLanguageData.value = when(lang){
            "kk" -> context.getString(R.string.settings_language_kz)
            "ru" -> context.getString(R.string.settings_language_ru)
            else -> ""
        }
    }

    /**
     * Entry point for submitting a number; isEnterByPassword only matters for the login branches,
     * and deepLinkValue is forwarded unchanged to the next screen.
     */
    fun makeVerifyNumberBelongsToOperator(phoneNumber: String?,deepLinkValue: String?,isEnterByPassword:Boolean) {
        // An invalid or null number shows an error and sends no request.
        if (!phoneNumber.isPhoneNumberCorrect()) {
            showError(context.getString(R.string.enter_valid_phone_number))
            return
        }
        // The branch is chosen by the response's loginTransition string, and a null response or
        // any unlisted value leaves the screen unchanged. On failure, error analytics are sent and
        // a null message is shown as an empty string.
        launch(request = {
           return@launch verifyNumberBelongsToOperator.execute(phoneNumber.orEmpty())
        },  onSuccess = {
            when(it?.loginTransition){
                "gotoLoginPage" -> {
                    loginTransition(phoneNumber, deepLinkValue, isEnterByPassword)
                }
                "showMessage" -> {
                    showError(it.message)
                }
                "gotoRegisterPage" ->{
                    // Saved with the full response so doAction can open the client registration
                    // screen later, while the document-type screen below receives only the number
                    // and the transition.
                    bundle = bundleOf(
                        "EXTRA_DATA" to it,
                        "ARG_EXTRA_LOGIN_TRANSITION" to it.loginTransition,
                        "ARG_PHONE_NUMBER" to phoneNumber
                    )
                    redirectToFragment(R.id.action_to_registerNumberDocTypeFragment, bundleOf(
                        "ARG_PHONE_NUMBER" to phoneNumber,
                        "ARG_EXTRA_LOGIN_TRANSITION" to it.loginTransition
                    ))
                }
                "goToSetPassword"->{
                    // Handled the same as gotoLoginPage, so the password-setup case also goes
                    // through password or OTP login.
                    loginTransition(phoneNumber, deepLinkValue, isEnterByPassword)
                }
                "gotoLoginWiFi"->{
                    // Passes the transition and router model to observers instead of navigating
                    // here.
                    _wifiMsisdnVerificationData.value = WifiMsisdnVerificationDataModel(it.loginTransition, it.mbbModel)
                    // This branch records router success, not the phone-success event that
                    // loginTransition sends.
                    externalAuthAnalytics.onContinueWithRouterSuccess()
                }
            }
        }, onError = {
            externalAuthAnalytics.onContinueWithPhoneError()
            showError(it ?: "")
        })
    }

    fun redirectToOptionsFragment(label: String, url: String) {
        redirectToFragment(
            R.id.optionsWebViewFragment, bundleOf(
                "ARG_AUTH_OPTION_MENU_LABEL" to label,
                "ARG_AUTH_OPTION_MENU_URL" to url
            )
        )
    }

    /**
     * Only showClientRegistration is handled; any other action is ignored.
     */
    fun doAction(action: String) {
        when (action) {
            "showClientRegistration" -> redirectToFragment(
                R.id.action_to_registerNumberFragment,
                bundle
            )
        }
    }

    /**
     * Reacts only when deep_link_value maps to AddingWifiRouterScreen. The deep_link_sub1 number
     * is used only when it is non-empty and the phone field is still empty. It is then submitted
     * at once with no deep link value and with password login off, so a login answer leads to OTP.
     */
    fun onHandleDeepLink(deeplink: String){
        val paramValue = DeeplinkHandler.getDeeplinkValueByParam(Uri.parse(deeplink), "deep_link_value")
        if(DeeplinkHandler.getTypeByValue(paramValue) == DeepLinkType.AddingWifiRouterScreen){
            val routerNumber = DeeplinkHandler.getDeeplinkValueByParam(Uri.parse(deeplink), "deep_link_sub1")
            if(routerNumber.isNotEmpty() && _setPhoneNumber.value.isNullOrBlank()){
                _setPhoneNumber.value = routerNumber
                makeVerifyNumberBelongsToOperator(routerNumber, null,false)
            }
        }
    }

    /**
     * Fills in the router number returned from the Wi-Fi page without overwriting a number the
     * field already holds.
     */
    fun onHandleRouterNumberFromAuthWifiMsisdnPage(routerNumber: String){
        if(_setPhoneNumber.value.isNullOrBlank()){
            _setPhoneNumber.value = routerNumber
        }
    }

    fun onEshopNumbersClicked() {
        mobileNumberSaleAnalytics.onOpenedFromUnauthorized()
    }

    /**
     * Runs in viewModelScope; for a user who is not authorized it leaves the field untouched.
     */
    private fun prefillPhoneNumberIfNeed() {
        viewModelScope.launchSafe {
            if (!isAuthorizedUser.execute())
                return@launchSafe
            // If the stored token cannot be decoded or has no main number, the field is set to an
            // empty string.
            val msisdn = tokenDecoder.decodeAccessToken(sharedPrefRepository.getAccessToken())?.mainMsisdn.orEmpty()
            _setPhoneNumber.value = msisdn
        }
    }

    /**
     * Shared by the gotoLoginPage and goToSetPassword branches.
     */
    private fun loginTransition(phoneNumber: String?, deepLinkValue:String?, isEnterByPassword:Boolean){
        // With isEnterByPassword set, the number and the deep links go as arguments to the
        // password screen. Otherwise an OTP launcher event is emitted carrying the number (null
        // becomes empty), the deep link value, the basic auth header and the injected otpBehavior.
        if (isEnterByPassword) {
            externalAuthAnalytics.onEnterByPasswordClick()
            redirectToFragment(
                R.id.action_authFragment_to_enterPasswordFragment, bundleOf(
                    "ARG_PHONE_NUMBER" to phoneNumber,
                    "ARG_DEEPLINKS_JSON" to deepLinkValue
                )
            )
        } else {
            _navigateToOtp.value = AuthOtpLauncher(
                phoneNumber = phoneNumber.orEmpty(),
                deepLinkValue = deepLinkValue,
                appVersion = "1.16.1",
                authHeader = commonInfoInteractor.basicAuthHeader,
                otpBehavior = otpBehavior
            )
        }
        // Records a successful phone continue after either branch.
        externalAuthAnalytics.onContinueWithPhoneSuccess()
    }
}
