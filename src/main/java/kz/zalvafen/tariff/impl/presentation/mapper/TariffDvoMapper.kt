/*
 * Flattens a domain Tariff into a TariffDvo field by field, renaming paymentPeriod to period and
 * price to tariffPrice, without defaults or conversion.
 */
package kz.zalvafen.tariff.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.tariff.api.domain.models.Tariff
import kz.zalvafen.tariff.api.presentation.models.TariffDvo

internal class TariffDvoMapper : Mapper<Tariff, TariffDvo>() {

    override fun map(from: Tariff): TariffDvo {
        return TariffDvo(
            tariffId = from.id,
            tariffName = from.name,
            period = from.paymentPeriod,
            tariffPrice = from.price,
            isContract = from.isContract,
            periodLabel = from.periodLabel,
        )
    }

}
