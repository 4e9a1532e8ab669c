/*
 * Drives the screen where a user sets a new password for a verified phone number and then signs in
 * with it. onViewCreated has to run first: it stores the phone number and code id from the
 * arguments and publishes the formatted phone as the header. Each text change sends the result of
 * every password rule to its own stream. A submit with two matching fields sends the phone, code
 * id and password to SetPasswordUseCase. onMakeRequestAuth signs in with the stored phone and a
 * given password, saves the returned user data and emits a bundle asking for PIN creation.
 */
package kz.evtedor.talrevia.ui.unauthorized.presentation.newPassword

import android.app.Application
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import com.belrevo.core_application.presentation.viewModel.CoreAndroidLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent
import com.belrevo.pinview.PinCustomView
import kz.talrevia.authorization.common.analytics.ExternalAuthAnalytics
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.common.CommonInfoInteractor
import kz.evtedor.talrevia.ui.unauthorized.domain.IsUserEshopValueUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.RequestAuthUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.SaveUserDataUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.SetPasswordUseCase
import kz.evtedor.talrevia.utils.checkPasswordValidation
import kz.evtedor.talrevia.utils.makeInFormatPhoneNumber
import kz.zalvafen.core.domain.util.ext.empty

class NewPasswordViewModel(
    private val setPasswordUseCase: SetPasswordUseCase,
    private val requestAuthUseCase: RequestAuthUseCase,
    private val saveUserDataUseCase: SaveUserDataUseCase,
    private val isUserEshopValueUseCase: IsUserEshopValueUseCase,
    private val commonInfoInteractor: CommonInfoInteractor,
    private val externalAuthAnalytics: ExternalAuthAnalytics,
    application: Application
) : CoreAndroidLaunchViewModel(application) {

    /**
     * Carries the plain password, emitted only after the set-password request succeeded.
     */
    private val _passwordSuccess = SingleLiveEvent<String>()
    val passwordSuccess: LiveData<String> get() = _passwordSuccess

    private val _authorizationPassed = SingleLiveEvent<Bundle>()
    val authorizationPassed: LiveData<Bundle> get() = _authorizationPassed

    /**
     * This and the three rule streams each get an Int from their own callback of
     * checkPasswordValidation. What the value means is defined by that helper.
     */
    private val _emptyText = SingleLiveEvent<Int>()
    val emptyText: LiveData<Int> get() = _emptyText

    private val _ruleOne = SingleLiveEvent<Int>()
    val ruleOne: LiveData<Int> get() = _ruleOne

    private val _ruleTwo = SingleLiveEvent<Int>()
    val ruleTwo: LiveData<Int> get() = _ruleTwo

    private val _ruleThree = SingleLiveEvent<Int>()
    val ruleThree: LiveData<Int> get() = _ruleThree

    private val _headerTitle = SingleLiveEvent<String>()
    val headerTitle: LiveData<String> get() = _headerTitle

    /**
     * The application context, used only to resolve error strings, so the view model holds no
     * Activity reference.
     */
    private val context = getApplication<Application>()

    /**
     * Set only in onViewCreated and read by both requests.
     */
    private var cleanPhoneNumber = String.empty
    private var otpId = String.empty

    fun onViewCreated(arguments: Bundle?) {
        // Missing arguments become empty strings. Later requests then go out with an empty phone
        // number; an empty code id is replaced by the stored one (SetPasswordUseCase).
        cleanPhoneNumber = arguments?.getString("ARG_PHONE_NUMBER").orEmpty()
        otpId = arguments?.getString("ARG_OTP_ID").orEmpty()
        chooseHeader()
    }

    /**
     * Runs on every text change and emits all four results on each call.
     */
    fun onCheckForPasswordText(text: String) {
        checkPasswordValidation(
            text,
            { _emptyText.value = it },
            { _ruleOne.value = it },
            { _ruleTwo.value = it },
            { _ruleThree.value = it })
    }

    fun onSetPasswordQuery(password: String, confirmPassword: String) {
        // An exact string comparison; a mismatch shows an error and sends no request.
        if (confirmPassword != password) {
            showError(context.getString(R.string.new_password_passwords_not_same))
        } else {
            requestByPhoneNumberRecovery(password)
        }
    }

    fun onMakeRequestAuth(password: String) {
        var grantType = commonInfoInteractor.passwordAuthRequestGrantType
        // The grant type switches to the eshop variant when the use case reports an eshop user.
        if (isUserEshopValueUseCase.execute()) {
            grantType = commonInfoInteractor.eshopPasswordAuthRequestGrantType
        }
        // The order is phone, password, grant type. The set-password Triple uses phone, code id,
        // password instead, so the two must not be swapped.
        val request = Triple(cleanPhoneNumber, password, grantType)

        launch(
            request = { requestAuthUseCase.execute(request) },
            onSuccess = {
                saveUserDataUseCase.saveData(it)
                _authorizationPassed.value = bundleOf(
                    "ARG_TYPE_PIN" to
                        PinCustomView.PinState.CREATE
                )
            }
        )
    }

    private fun requestByPhoneNumberRecovery(password: String) {
        val params = Triple(cleanPhoneNumber, otpId, password)
        launch(
            request = { setPasswordUseCase.execute(params) },
            onSuccess = {
                _passwordSuccess.value = password
                externalAuthAnalytics.onCreatePasswordSuccess()
            },
            onError = {
                externalAuthAnalytics.onCreatePasswordFailed()
                showError(it.orEmpty())
            })
    }

    private fun chooseHeader() {
        // The header shows the stored phone after formatting, so it shows whatever number arrived
        // in the arguments.
        _headerTitle.value = makeInFormatPhoneNumber(cleanPhoneNumber)
    }
}
