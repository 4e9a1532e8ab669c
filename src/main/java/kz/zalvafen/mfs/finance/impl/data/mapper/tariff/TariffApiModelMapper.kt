/*
 * Converts a tariff API response into the domain Tariff, copying each item's title, subtitle and
 * fee as text and using empty text for absent values.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.tariff

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.refill.TariffApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.refill.Tariff

class TariffApiModelMapper : Mapper<TariffApiModel, Tariff>() {
    override fun map(from: TariffApiModel): Tariff {
        // A null list gives an empty tariff list, and null entries are skipped through the
        // labelled return, so the other entries keep their order.
        return Tariff(tariffItems = from.tariffItems?.mapNotNull { tariff ->
            (tariff ?: return@mapNotNull null).getTariffItem()
        } ?: emptyList())
    }

    private fun TariffApiModel.TariffItemApiModel.getTariffItem(): Tariff.TariffItem {
        return Tariff.TariffItem(
            title = this?.title.orEmpty(),
            subTitle = this?.subTitle.orEmpty(),
            fee = this?.fee?.toString().orEmpty()
        )
    }
}
