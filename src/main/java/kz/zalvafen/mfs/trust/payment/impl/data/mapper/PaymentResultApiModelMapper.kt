/*
 * Maps a nullable payment result to a PaymentResult. A missing page code becomes an empty string,
 * and the screen, which may be null, goes to the screen mapper.
 */
package kz.zalvafen.mfs.trust.payment.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.trust.payment.impl.data.model.PaymentResultApiModel
import kz.zalvafen.mfs.trust.payment.impl.domain.model.PaymentResult
import kz.zalvafen.result.api.data.mapper.ScreenApiModelMapper

class PaymentResultApiModelMapper(
    private val screenApiModelMapper: ScreenApiModelMapper,
) : Mapper<PaymentResultApiModel?, PaymentResult>() {

    override fun map(from: PaymentResultApiModel?): PaymentResult {
        return PaymentResult(
            pageCode = from?.pageCode.orEmpty(),
            screen = screenApiModelMapper.map(from?.screen)
        )
    }
}
