/*
 * Drives a change-password screen: field text from the view is checked and turned into one-shot
 * events for password rule hints and the change button's enabled state. A submit runs local checks
 * before calling one of two password-change use cases in the background. Results go out through
 * SingleLiveEvent fields, exposed read-only as LiveData, so each value is delivered once. The
 * loader is raised before the request; success emits a message and successChanged, failure an
 * error message.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.more.settings.changePassword

import android.content.Context

import androidx.lifecycle.LiveData

import com.belrevo.core_application.presentation.viewModel.CoreLaunchViewModel
import com.belrevo.core_application.utils.event.SingleLiveEvent

import kz.evtedor.talrevia.common.firebase.analytics.sendAnalyticalSimpleEvent
import kz.evtedor.talrevia.ui.authorized.domain.ChangeEshopPasswordUseCase
import kz.evtedor.talrevia.ui.authorized.domain.GetPhoneNumberUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.ChangePasswordUseCase
import kz.evtedor.talrevia.ui.unauthorized.domain.IsUserEshopValueUseCase
import kz.evtedor.talrevia.utils.checkPassword
import kz.evtedor.talrevia.utils.checkPasswordValidation

class ChangePasswordViewModel(
    val context: Context,
    private val getPhoneNumberUseCase: GetPhoneNumberUseCase,
    private val changePasswordUseCase: ChangePasswordUseCase,
    private val isUserEshopValueUseCase: IsUserEshopValueUseCase,
    private val changeEshopPasswordUseCase: ChangeEshopPasswordUseCase
) : CoreLaunchViewModel() {

    private val _showLoader = SingleLiveEvent<Boolean>()
    private val _emptyText = SingleLiveEvent<Int>()
    private val _ruleOne = SingleLiveEvent<Int>()
    private val _ruleTwo = SingleLiveEvent<Int>()
    private val _ruleThree = SingleLiveEvent<Int>()
    private val _enableChangeButton = SingleLiveEvent<Boolean>()
    private val _successChanged = SingleLiveEvent<Boolean>()

    val showLoader: LiveData<Boolean>
        get() = _showLoader
    val ruleOne: LiveData<Int>
        get() = _ruleOne
    val ruleTwo: LiveData<Int>
        get() = _ruleTwo
    val ruleThree: LiveData<Int>
        get() = _ruleThree
    val successChanged: LiveData<Boolean>
        get() = _successChanged
    val enableChangeButton: LiveData<Boolean>
        get() = _enableChangeButton
    val emptyText: LiveData<Int>
        get() = _emptyText

    init {
        sendAnalyticalSimpleEvent(
            "settingsMainUserChangePass",
            javaClass.simpleName
        )
    }

    /**
     * checkPassword takes an error callback and a success callback, and the request is started
     * only from the second, so an invalid form shows a string-resource error and sends nothing.
     */
    fun setPasswordQuery(currentPassword: String, password: String, confirmPassword: String) {
        checkPassword(currentPassword, password, confirmPassword, {
            showError(context.getString(it))
        }, {
            _showLoader.value = true
            // Eshop users change their password through a separate endpoint
            launch({
                // Both branches send the same Triple of phone number, current password and new
                // password; a missing phone number is sent as an empty string.
                if (isUserEshopValueUseCase.execute()) changeEshopPasswordUseCase.execute(
                    Triple(getPhoneNumberUseCase.execute() ?: "", currentPassword, password)
                )
                else
                    changePasswordUseCase.execute(
                        Triple(getPhoneNumberUseCase.execute() ?: "", currentPassword, password)
                    )
            }, {
                // Shows the response message, or an empty one when it is null, before signalling
                // the view.
                showSuccessMessage(it?.message ?: "")
                _successChanged.value = true
            }, {
                showError(it ?: "")
            })
        })
    }

    /**
     * Forwards the four checkPasswordValidation callbacks to the empty-text event and the three
     * rule events.
     */
    fun checkForPasswordText(text: String) {
        checkPasswordValidation(text, {
            _emptyText.value = it
        }, {
            _ruleOne.value = it
        }, {
            _ruleTwo.value = it
        }, {
            _ruleThree.value = it
        })
    }

    fun checkRepeatPassword(actualPassword: String, newPassword: String, repeatPassword: String) {
        val samePassword = newPassword == repeatPassword
        // Empty new fields still count as matching, so ("abc", "", "") enables the button.
        _enableChangeButton.value = (samePassword && actualPassword.isNotEmpty())
    }

    fun onActualPasswordTextChange(actualPassword: String, newPassword: String, repeatPassword: String) {
        val notEmpty = newPassword.isNotEmpty() && repeatPassword.isNotEmpty()
        val samePassword = newPassword == repeatPassword
        // Unlike the other two checks, this one also requires both new fields to be non-empty, so
        // ("abc", "", "") gives false.
        _enableChangeButton.value = (notEmpty && samePassword && actualPassword.isNotEmpty())
    }

    fun onNewPasswordTextChange(actualPassword: String, newPassword: String, repeatPassword: String) {
        val samePassword = newPassword == repeatPassword
        _enableChangeButton.value = (samePassword && actualPassword.isNotEmpty())
    }
}
