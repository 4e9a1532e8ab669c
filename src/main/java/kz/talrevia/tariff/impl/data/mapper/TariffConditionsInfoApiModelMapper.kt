/*
 * Converts the tariff header section into its domain form, putting empty strings in place of
 * missing text fields and passing the price option to its own mapper.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.TariffConditionsApiModel
import kz.talrevia.tariff.impl.domain.model.TariffConditions
import kz.zalvafen.core.domain.formatter.Mapper

class TariffConditionsInfoApiModelMapper(
    private val tariffPriceOptionApiModelMapper: TariffPriceOptionApiModelMapper
) : Mapper<TariffConditionsApiModel.TariffInfo?, TariffConditions.TariffInfo>() {

    /**
     * Even a null input yields a complete TariffInfo. Banner and color stay nullable and are
     * passed through unchanged.
     */
    override fun map(from: TariffConditionsApiModel.TariffInfo?): TariffConditions.TariffInfo = TariffConditions.TariffInfo(
        title = from?.title.orEmpty(),
        subtitle = from?.subtitle.orEmpty(),
        fee = from?.fee.orEmpty(),
        priceOption = tariffPriceOptionApiModelMapper.map(from = from?.priceOption),
        banner = from?.banner,
        color = from?.color
    )
}
