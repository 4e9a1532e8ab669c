/*
 * Converts an optional price option into its domain form, keeping null when the input is null and
 * putting an empty string in place of a missing text or icon.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.TariffConditionsApiModel
import kz.talrevia.tariff.impl.domain.model.TariffConditions
import kz.zalvafen.core.domain.formatter.Mapper

class TariffPriceOptionApiModelMapper : Mapper<TariffConditionsApiModel.TariffInfo.PriceOption?, TariffConditions.TariffInfo.PriceOption?>() {

    /**
     * Because the result is nullable, TariffConditionsInfoApiModelMapper can store it directly, so
     * an absent price option stays absent.
     */
    override fun map(from: TariffConditionsApiModel.TariffInfo.PriceOption?): TariffConditions.TariffInfo.PriceOption? {
        return from?.let {
            TariffConditions.TariffInfo.PriceOption(
                text = it.text.orEmpty(),
                icon = it.icon.orEmpty()
            )
        }
    }
}
