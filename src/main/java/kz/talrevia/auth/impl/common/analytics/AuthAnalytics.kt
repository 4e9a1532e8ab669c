/*
 * Auth analytics hooks: OTP button clicks with their outcomes, the user id and the app version.
 */
package kz.talrevia.auth.impl.common.analytics

interface AuthAnalytics {
    fun authOtpByPasswordClick()

    fun onSetUserId(userId: String?)

    fun onSetApplicationVersion(value: String)

    fun authOtpEnterClick(isSuccess: Boolean)

    fun authOtpRetryClick(isSuccess: Boolean)
}
