package kz.zalvafen.tariff.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.tariff.api.domain.models.Tariff
import kz.zalvafen.tariff.api.presentation.models.TariffDvo

internal class TariffDvoMapper : Mapper<Tariff, TariffDvo>() {

    /**
     * Copies field for field, except the domain periodLabel becomes the period field.
     */
    override fun map(from: Tariff): TariffDvo {
        return TariffDvo(
            id = from.id,
            name = from.name,
            paymentPeriod = from.paymentPeriod,
            price = from.price,
            isContract = from.isContract,
            period = from.periodLabel,
        )
    }

}
