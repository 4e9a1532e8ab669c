/*
 * Assembles ServiceConditions from a data-wrapped API response by passing its service info,
 * resource blocks and buttons to three child mappers. A null wrapper or null data is passed to
 * each child as null. The children then yield empty-string info and empty lists, so a missing
 * payload still produces a complete object with empty values.
 */
package kz.talrevia.service.impl.data.mapper

import kz.talrevia.service.api.domain.model.ServiceConditions
import kz.talrevia.service.impl.data.model.ServiceConditionsApiModel
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class ServiceConditionsApiModelMapper(
    private val serviceConditionsInfoApiModelMapper: ServiceConditionsInfoApiModelMapper,
    private val serviceConditionsResourceBlockApiModelMapper: ServiceConditionsResourceBlockApiModelMapper,
    private val serviceConditionsButtonApiModelMapper: ServiceConditionsButtonApiModelMapper,
) : Mapper<DataApiModel<ServiceConditionsApiModel>, ServiceConditions>() {
    override fun map(from: DataApiModel<ServiceConditionsApiModel>?): ServiceConditions = ServiceConditions(
        serviceInfo = serviceConditionsInfoApiModelMapper.map(from?.data?.serviceInfo),
        resourceBlocks = serviceConditionsResourceBlockApiModelMapper.map(from?.data?.resourceBlocks),
        buttons = serviceConditionsButtonApiModelMapper.map(from?.data?.buttons),
    )
}
