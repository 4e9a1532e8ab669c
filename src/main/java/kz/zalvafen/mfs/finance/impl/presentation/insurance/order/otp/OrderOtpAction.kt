/*
 * User inputs the OTP order screen reports: resend request, back press and each edit of the code.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.otp

sealed interface OrderOtpAction {

    data object OnSendNewOtpButtonClicked : OrderOtpAction

    data object OnBackButtonClicked : OrderOtpAction

    data class OnOtpChanged(
        val otp: String
    ) : OrderOtpAction
}
