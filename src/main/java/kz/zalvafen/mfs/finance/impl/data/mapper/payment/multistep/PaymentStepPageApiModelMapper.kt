/*
 * Builds a domain PaymentStepPage from a nullable API page, so a null page still yields a page
 * with id 0, empty strings and empty lists. Each banner's type string is translated to an enum
 * value. Items are delegated to PaymentStepItemApiModelMapper, and its null results are dropped.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.payment.multistep

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.payment.multistep.PaymentStepPageApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.payment.multistep.PaymentStepPage

private const val BANNER_TYPE_WARNING = "warning"
private const val BANNER_TYPE_INFO = "info"

internal class PaymentStepPageApiModelMapper(
    private val paymentStepItemApiModelMapper: PaymentStepItemApiModelMapper
) : Mapper<PaymentStepPageApiModel?, PaymentStepPage>() {

    /**
     * Items of unknown type come back null from the item mapper and are removed, so a page holding
     * only unknown items gets an empty items list.
     */
    override fun map(from: PaymentStepPageApiModel?) = PaymentStepPage(
        pageId = from?.pageId ?: 0,
        title = from?.title.orEmpty(),
        providerCode = from?.providerCode.orEmpty(),
        providerServiceCode = from?.providerServiceCode.orEmpty(),
        banners = from?.banners?.mapNotNull {
            it?.let {
                PaymentStepPage.Banner(
                    type = mapBannerType(it.type),
                    text = it.text.orEmpty()
                )
            }
        }.orEmpty(),
        items = from?.items?.mapNotNull(paymentStepItemApiModelMapper::map).orEmpty()
    )

    /**
     * Any other string, including null, maps to UNKNOWN instead of failing.
     */
    private fun mapBannerType(type: String?) = when (type) {
        BANNER_TYPE_WARNING -> PaymentStepPage.Banner.Type.WARNING
        BANNER_TYPE_INFO -> PaymentStepPage.Banner.Type.INFO
        else -> PaymentStepPage.Banner.Type.UNKNOWN
    }
}
