/*
 * Contract for recording authorization-flow analytics. Callers report each step and its outcome by
 * calling one method, and the implementation picks the event names and parameters, so callers
 * never handle those strings. Every method returns Unit, so a caller gets no sign of whether an
 * event was sent.
 */
package kz.talrevia.authorization.common.analytics

interface ExternalAuthAnalytics {

    fun onSetUserId(userId: String)

    fun onSetApplicationVersion(value: String)

    fun onContinueWithPhoneSuccess()

    fun onContinueWithPhoneError()

    fun onContinueWithRouterSuccess()

    fun onEnterPassKeySuccess()

    fun onEnterPassKeyFailed()

    fun onForgotPassword()

    fun onOtpInputConfirmSuccess()

    fun onOtpInputConfirmFailed()

    fun onOtpInputRetrySuccess()

    fun onOtpInputRetryFailed()

    fun onCreatePasswordSuccess()

    fun onCreatePasswordFailed()

    fun onPinCodeCreated()

    fun onPinCodeSkipped()

    fun onCheckPinCodeSuccess()

    fun onCheckPinCodeFailed()

    fun onConfirmPinCodeSuccess()

    fun onBiometricsAuthSuccess()

    fun onBiometricsAuthFailed()

    fun onBiometricsPermissionAccept(isAccept: Boolean)

    fun authOtpEnterClick(isSuccess: Boolean)

    fun authOtpByPasswordClick()

    fun authOtpRetryClick(isSuccess: Boolean)

    fun passwordRecoveryClick()

    fun onEnterByPasswordClick()
}
