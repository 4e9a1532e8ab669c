/*
 * Builds TariffInfo from a response envelope by passing its cards to the card mapper and its
 * information block to the block mapper.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.TariffInfoApiModel
import kz.talrevia.tariff.impl.domain.model.TariffInfo
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class TariffInfoApiModelMapper(
    private val informationBlockApiModelMapper: InformationBlockApiModelMapper,
    private val tariffDetailsApiModelMapper: TariffDetailsApiModelMapper
) : Mapper<DataApiModel<TariffInfoApiModel>, TariffInfo>() {

    /**
     * The envelope itself must be non-null, but its data may be null. In that case both child
     * mappers receive null.
     */
    override fun map(from: DataApiModel<TariffInfoApiModel>): TariffInfo = TariffInfo(
        cards = tariffDetailsApiModelMapper.map(from = from.data?.cards),
        informationBlock = informationBlockApiModelMapper.map(from = from.data?.informationBlock)
    )
}
