/*
 * Lists the inputs the code validation screen sends its view model: launch with an operation, an
 * entered code, and a resend request.
 */
package kz.zalvafen.mfs.finance.impl.presentation.sms

import kz.zalvafen.mfs.finance.impl.presentation.model.Operation

sealed class CodeValidationAction {

    data class PinEntered(val otpCode: String) : CodeValidationAction()

    data class OnLaunch(val operation: Operation) : CodeValidationAction()

    object ResendSms : CodeValidationAction()
}
