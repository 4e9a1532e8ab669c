/*
 * Turns a wrapped API response into the domain ApproveIin, so a missing data block or field never
 * fails the mapping: each string falls back to empty and buttons default to an empty list.
 */
package kz.zalvafen.nbm.tariff.contract.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.nbm.tariff.contract.impl.data.model.ApproveIinApiModel
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.ApproveIin

internal class ApproveIinApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<DataApiModel<ApproveIinApiModel>, ApproveIin>() {

    override fun map(from: DataApiModel<ApproveIinApiModel>): ApproveIin {
        // Null entries in the buttons list are skipped before the shared button mapper sees them,
        // so [b1, null, b2] yields two buttons.
        return ApproveIin(
            pageType = from.data?.pageType.orEmpty(),
            buttons = from.data?.buttons.orEmpty().mapNotNull { button ->
                button?.let { buttonApiModelMapper.map(it) }
            },
            icon = from.data?.icon.orEmpty(),
            title = from.data?.title.orEmpty(),
            subtitle = from.data?.subtitle.orEmpty(),
        )
    }
}
