/*
 * Builds one TariffResourceDetails from a wrapped API response. The block fields come from
 * data.resourceBlock, its inner resources go through InnerResourceApiModelMapper, and the
 * additional options go through AdditionalOptionApiModelMapper. A null response still yields a
 * value, with empty strings, zero percent and whatever the two mappers return for null.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.TariffResourceDetailsApiModel
import kz.talrevia.tariff.impl.domain.model.TariffResourceDetails
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class TariffResourceDetailsApiModelMapper(
        private val innerResourceApiModelMapper: InnerResourceApiModelMapper,
        private val additionalOptionApiModelMapper: AdditionalOptionApiModelMapper
) : Mapper<DataApiModel<TariffResourceDetailsApiModel>, TariffResourceDetails>() {
    /**
     * The parameter is nullable even though the declared generic input is not, so every access
     * uses safe calls. UnlimitedServiceIcons drops null entries and falls back to an empty list,
     * while expirationDate, icon and description stay null.
     */
    override fun map(from: DataApiModel<TariffResourceDetailsApiModel>?): TariffResourceDetails {
        // Each field falls back independently, so options survive a missing resource block
        return TariffResourceDetails(
                title = from?.data?.resourceBlock?.title.orEmpty(),
                remainPercent = from?.data?.resourceBlock?.remainPercent ?: 0,
                remaining = from?.data?.resourceBlock?.remaining.orEmpty(),
                expirationDate = from?.data?.resourceBlock?.expirationDate,
                icon = from?.data?.resourceBlock?.icon,
                description = from?.data?.resourceBlock?.description,
                resources = innerResourceApiModelMapper.map(from?.data?.resourceBlock?.resources),
                additionalOptions = additionalOptionApiModelMapper.map(from?.data?.additionalOptions),
                unlimitedServiceIcons = from?.data?.resourceBlock?.unlimitedServiceIcons?.filterNotNull().orEmpty()
        )
    }
}
