/*
 * Maps the wrapped IIN entry response into IinData. It defaults pageType to empty and maps the
 * non-null buttons through the shared button mapper.
 */
package kz.zalvafen.nbm.tariff.contract.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.nbm.tariff.contract.impl.data.model.IinDataApiModel
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.IinData

internal class IinDataApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<DataApiModel<IinDataApiModel>, IinData>() {

    override fun map(from: DataApiModel<IinDataApiModel>): IinData {
        // Input is always built, even when data or input is null. Title and value fall back to
        // empty strings, so a missing input gives an Input of two empty strings.
        return IinData(
            pageType = from.data?.pageType.orEmpty(),
            buttons = from.data?.buttons.orEmpty().mapNotNull { button ->
                button?.let { buttonApiModelMapper.map(it) }
            },
            input = IinData.Input(
                title = from.data?.input?.title.orEmpty(),
                value = from.data?.input?.value.orEmpty(),
            )
        )
    }
}
