/*
 * Maps the wrapped response for connecting a tariff into ConnectTariff by handing its parts to two
 * shared result mappers, one for each extra action and one for the screen.
 */
package kz.zalvafen.nbm.tariff.contract.impl.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.nbm.tariff.contract.impl.data.model.ConnectTariffApiModel
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.ConnectTariff
import kz.zalvafen.result.api.data.mapper.ExtraActionApiModelMapper
import kz.zalvafen.result.api.data.mapper.ScreenApiModelMapper

internal class ConnectTariffApiModelMapper(
    private val extraActionApiModelMapper: ExtraActionApiModelMapper,
    private val screenApiModelMapper: ScreenApiModelMapper,
) : Mapper<DataApiModel<ConnectTariffApiModel>, ConnectTariff>() {

    override fun map(from: DataApiModel<ConnectTariffApiModel>): ConnectTariff {
        // Extra actions drop null entries and default to an empty list. The screen is passed to
        // its mapper as is, which means null whenever data or screen is missing, so that mapper
        // decides what a missing screen becomes.
        return ConnectTariff(
            pageCode = from.data?.pageCode.orEmpty(),
            extraActions = from.data?.extraActions.orEmpty().mapNotNull { extra ->
                extra?.let { extraActionApiModelMapper.map(it) }
            },
            screen = screenApiModelMapper.map(from.data?.screen),
        )
    }
}
