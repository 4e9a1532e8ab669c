/*
 * Builds the domain tariff-conditions model from an optional response envelope by handing each
 * section of its payload to a dedicated child mapper and gathering the results into one
 * TariffConditions. Both the envelope and its data may be null. In that case every section is
 * passed on as null, and how a missing section becomes a value is left to the child mapper.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.TariffConditionsApiModel
import kz.talrevia.tariff.impl.domain.model.TariffConditions
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class TariffConditionsApiModelMapper(
    private val tariffConditionsInfoApiModelMapper: TariffConditionsInfoApiModelMapper,
    private val tariffResourceBlockApiModelMapper: TariffResourceBlockApiModelMapper,
    private val tariffConditionsButtonApiModelMapper: TariffConditionsButtonApiModelMapper,
    private val tariffConditionsBlockApiModelMapper: TariffConditionsBlockApiModelMapper,
    private val tariffConditionsAdditionalInfoApiModelMapper: TariffConditionsAdditionalInfoApiModelMapper,
    private val tariffConditionsOptionApiModelMapper: TariffConditionsOptionApiModelMapper,
    private val tariffConditionApiModelMapper: TariffConditionApiModelMapper
) : Mapper<DataApiModel<TariffConditionsApiModel>?, TariffConditions>() {

    /**
     * The seven child mappers do not depend on one another, so the order of the arguments carries
     * no meaning. Adding a section means injecting one more mapper and adding one more argument
     * here.
     */
    override fun map(from: DataApiModel<TariffConditionsApiModel>?): TariffConditions = TariffConditions(
        tariffInfo = tariffConditionsInfoApiModelMapper.map(from = from?.data?.tariffInfo),
        resourceBlocks = tariffResourceBlockApiModelMapper.map(from = from?.data?.resourceBlocks),
        buttons = tariffConditionsButtonApiModelMapper.map(from = from?.data?.buttons),
        blocks = tariffConditionsBlockApiModelMapper.map(from = from?.data?.blocks),
        additionalInfo = tariffConditionsAdditionalInfoApiModelMapper.map(from = from?.data?.additionalInfo),
        options = tariffConditionsOptionApiModelMapper.map(from = from?.data?.options),
        condition = tariffConditionApiModelMapper.map(from = from?.data?.condition)
    )
}
