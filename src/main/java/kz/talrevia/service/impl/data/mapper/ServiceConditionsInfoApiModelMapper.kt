/*
 * Maps API service info to the domain model, turning a null input or any null title, subtitle or
 * fee into an empty string, so the result carries no nulls.
 */
package kz.talrevia.service.impl.data.mapper

import kz.talrevia.service.api.domain.model.ServiceConditions
import kz.talrevia.service.impl.data.model.ServiceConditionsApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class ServiceConditionsInfoApiModelMapper : Mapper<ServiceConditionsApiModel.ServiceInfo, ServiceConditions.ServiceInfo>() {
    override fun map(from: ServiceConditionsApiModel.ServiceInfo?): ServiceConditions.ServiceInfo = ServiceConditions.ServiceInfo(
        title = from?.title.orEmpty(),
        subtitle = from?.subtitle.orEmpty(),
        fee = from?.fee.orEmpty(),
    )
}
