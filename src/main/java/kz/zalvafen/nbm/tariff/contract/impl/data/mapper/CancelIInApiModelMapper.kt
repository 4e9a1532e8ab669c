/*
 * Builds the domain CancelIin from a wrapped API response and accepts a null data block: pageType
 * and title fall back to empty strings, while icon and subtitle are left null when absent.
 */
package kz.zalvafen.nbm.tariff.contract.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.nbm.tariff.contract.impl.data.model.CancelIinApiModel
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.CancelIin

internal class CancelIInApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<DataApiModel<CancelIinApiModel>, CancelIin>() {

    override fun map(from: DataApiModel<CancelIinApiModel>): CancelIin {
        // Buttons drop null entries before mapping; with no data at all the result has an empty
        // pageType and title, no buttons, and a null icon and subtitle.
        return CancelIin(
            pageType = from.data?.pageType.orEmpty(),
            buttons = from.data?.buttons.orEmpty().mapNotNull { button ->
                button?.let { buttonApiModelMapper.map(it) }
            },
            icon = from.data?.icon,
            title = from.data?.title.orEmpty(),
            subtitle = from.data?.subtitle,
        )
    }
}
