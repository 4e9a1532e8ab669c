/*
 * Unwraps a DataApiModel response and maps its payload into EntranceInfo, handing each button to
 * EntranceButtonApiModelMapper.
 */
package kz.zalvafen.fmc.router.impl.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.router.impl.data.model.EntranceInfoApiModel
import kz.zalvafen.fmc.router.impl.domain.model.EntranceInfo

internal class EntranceInfoApiModelMapper(
    private val entranceButtonApiModelMapper: EntranceButtonApiModelMapper
) : Mapper<DataApiModel<EntranceInfoApiModel>, EntranceInfo>() {
    override fun map(from: DataApiModel<EntranceInfoApiModel>): EntranceInfo {
        // data may be null; every field then takes its default: empty strings, maxSymbol 0, a null
        // image and an empty button list.
        val data = from.data
        return EntranceInfo(
            pageName = data?.pageName ?: "",
            description = data?.description ?: "",
            placeholderText = data?.placeholderText ?: "",
            maxSymbol = data?.maxSymbol ?: 0,
            image = data?.image,
            buttons = data?.buttons?.map { entranceButtonApiModelMapper.map(it) } ?: emptyList()
        )
    }
}
