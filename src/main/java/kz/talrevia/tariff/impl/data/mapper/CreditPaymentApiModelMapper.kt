/*
 * Builds the device credit payment model from the API envelope, returning null when the envelope
 * or its data is absent. Each credit item and its buttons are copied field by field, and every
 * missing string becomes an empty one. mapButtons handles the button list of each item.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.CreditPaymentApiModel
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.payment.api.domain.models.TariffDeviceCreditPayment

class CreditPaymentApiModelMapper : Mapper<DataApiModel<CreditPaymentApiModel>?, TariffDeviceCreditPayment?>() {

    override fun map(from: DataApiModel<CreditPaymentApiModel>?): TariffDeviceCreditPayment? {
        // Items use map, not mapNotNull, so a null item still yields a DeviceCredit whose id and
        // payment fields are all empty strings. A null items list yields an empty list.
        return from?.data?.let { data ->
            TariffDeviceCreditPayment(
                items = data.items?.map { item ->
                    TariffDeviceCreditPayment.DeviceCredit(
                        id = item?.id.orEmpty(),
                        payment = TariffDeviceCreditPayment.Payment(
                            date = item?.payment?.date.orEmpty(),
                            statusColor = item?.payment?.statusColor.orEmpty(),
                            iconUrl = item?.payment?.iconUrl.orEmpty(),
                            summ = item?.payment?.summ.orEmpty(),
                            subtitle = item?.payment?.subtitle.orEmpty()
                        ),
                        buttons = mapButtons(item?.buttons)
                    )
                } ?: emptyList()
            )
        }
    }

    private fun mapButtons(
        from: List<CreditPaymentApiModel.Button?>?
    ): List<TariffDeviceCreditPayment.Button> {
        // A null button becomes a Button with four empty strings rather than being dropped, so the
        // output has as many buttons as the input list.
        return from?.map { button ->
            TariffDeviceCreditPayment.Button(
                title = button?.title.orEmpty(),
                actionType = button?.actionType.orEmpty(),
                type = button?.type.orEmpty(),
                action = button?.action.orEmpty()
            )
        } ?: emptyList()
    }

}
