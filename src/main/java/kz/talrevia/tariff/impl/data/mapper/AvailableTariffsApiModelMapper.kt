/*
 * Builds the domain AvailableTariffs from the wrapped API response, passing options, tabs and
 * cards to the three injected mappers, which may receive null when the wrapper or its data is
 * absent.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.AvailableTariffsApiModel
import kz.talrevia.tariff.impl.domain.model.AvailableTariffs
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class AvailableTariffsApiModelMapper(
    private val availableTariffTabApiModelMapper: AvailableTariffTabApiModelMapper,
    private val availableTariffCardApiModelMapper: AvailableTariffCardApiModelMapper,
    private val availableTariffOptionApiModelMapper: AvailableTariffOptionApiModelMapper,
) : Mapper<DataApiModel<AvailableTariffsApiModel?>, AvailableTariffs>() {

    override fun map(from: DataApiModel<AvailableTariffsApiModel?>?): AvailableTariffs =
        AvailableTariffs(
            emptyInfo = from.takeIf(::isDetailsForEmptyStateFilled)?.run {
                AvailableTariffs.EmptyInfo(
                    image = data?.icon.orEmpty(),
                    title = data?.title.orEmpty(),
                    subtitle = data?.subtitle.orEmpty()
                )
            },
            options = availableTariffOptionApiModelMapper.map(from?.data?.options),
            tabs = availableTariffTabApiModelMapper.map(from?.data?.tabs),
            cards = availableTariffCardApiModelMapper.map(from?.data?.cards),
        )

    /**
     * A null wrapper or null data counts as not filled.
     */
    private fun isDetailsForEmptyStateFilled(apiModel: DataApiModel<AvailableTariffsApiModel?>?): Boolean =
        apiModel?.data?.run { icon != null && title != null && subtitle != null } ?: false
}
