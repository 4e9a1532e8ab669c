/*
 * Callbacks reporting success or failure of biometric and PIN checks.
 */
package kz.zalvafen.pincode.api.presentation.analytics

interface PinCodeAnalytics {

    fun onBiometricsAuthSuccess()

    fun onBiometricsAuthFailed()

    fun onCheckPinCodeSuccess()

    fun onCheckPinCodeFailed()
}
