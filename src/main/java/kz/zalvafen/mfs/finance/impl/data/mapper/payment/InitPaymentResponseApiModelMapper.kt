/*
 * Maps the payment-initiation response into the domain InitPaymentResponse, using an empty id when
 * none is present.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.payment

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.payment.InitPaymentResponseApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.payment.InitPaymentResponse

internal class InitPaymentResponseApiModelMapper :
    Mapper<InitPaymentResponseApiModel, InitPaymentResponse>() {

    override fun map(from: InitPaymentResponseApiModel?): InitPaymentResponse {
        // A missing otp block or flag makes otpRequired default to true, so even a null response
        // still asks for a code. The resend delay falls back to 0 seconds.
        return InitPaymentResponse(
            id = from?.id.orEmpty(),
            otp = InitPaymentResponse.Otp(
                otpRequired = from?.otp?.otpRequired ?: true,
                sendAgainAvailableInSeconds = from?.otp?.sendAgainAvailableInSeconds ?: 0,
            ),
        )
    }
}
