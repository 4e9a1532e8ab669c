/*
 * Callbacks that report success or failure of OTP retry, OTP confirmation, password creation and
 * password login, with the number passed for login results.
 */
package kz.talrevia.auth.api.presentation.analytics

interface ExternalAuthAnalytics {

    fun onOtpInputRetrySuccess()

    fun onOtpInputRetryFailed()


    fun onOtpInputConfirmSuccess()

    fun onOtpInputConfirmFailed()


    fun onCreatePasswordSuccess()

    fun onCreatePasswordFailed()


    fun onEnterByPasswordClick()

    fun onSuccessfulEnterByPassword(msisdn: String)

    fun onFailedEnterByPassword(msisdn: String)

}
