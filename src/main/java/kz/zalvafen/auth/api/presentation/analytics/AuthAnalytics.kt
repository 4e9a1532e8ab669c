/*
 * Declares analytics callbacks for the auth flow: taps on enter, phone continue, password,
 * create-password, recovery and OTP buttons, several with a success flag. It also covers biometric
 * consent, the login result with its AuthType, and setting the user id and app version.
 */
package kz.zalvafen.auth.api.presentation.analytics

import kz.zalvafen.auth.api.presentation.model.AuthType

interface AuthAnalytics {

    fun onEnterClicked(isRouter: Boolean, isSuccess: Boolean)

    fun onContinueSendPhoneClicked(msisdn: String, isRouter: Boolean, isSuccess: Boolean)

    fun onPasswordClick()
    fun onByPasswordClicked(isSuccess: Boolean)
    fun onCreatePasswordClicked()
    fun onRecoveryClicked()
    fun onOtpEnterClicked(isSuccess: Boolean)
    fun onBiometricAccessGranted(granted: Boolean)
    fun onLogin(isSuccess: Boolean, authType: AuthType)
    fun onSetUserId(userId: String)
    fun onSetApplicationVersion(value: String)
}
