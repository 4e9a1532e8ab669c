/*
 * Converts a nullable payment-details response into domain PaymentDetails, which pairs a service
 * code and title with a list of field code-value pairs.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.favorite

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.favorite.PaymentDetailsApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.PaymentDetails
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsFieldData
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.PaymentService

/**
 * Data api mapper of [PaymentDetailsApiModel] to [PaymentDetails].
 */
class PaymentDetailsApiModelMapper : Mapper<PaymentDetailsApiModel?, PaymentDetails>() {
    /**
     * A PaymentService is always built, even when the service or the whole response is null, and
     * its code and title are then empty. A missing field list becomes empty.
     */
    override fun map(from: PaymentDetailsApiModel?): PaymentDetails = PaymentDetails(
        service = PaymentService(
            code = from?.service?.code.orEmpty(),
            title = from?.service?.title.orEmpty()
        ),
        fields = from?.fields?.map { paymentField ->
            paymentField.toMfsFieldData()
        }.orEmpty()
    )

    /**
     * A null entry in the fields list becomes a field with an empty code and an empty value.
     */
    private fun PaymentDetailsApiModel.PaymentFieldApiModel?.toMfsFieldData(): MfsFieldData =
        MfsFieldData(
            code = this?.code.orEmpty(),
            value = this?.value.orEmpty()
        )
}
