/*
 * Copies a service button's title, action and type into the domain model, with empty strings for
 * missing values.
 */
package kz.zalvafen.service.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.service.impl.data.model.ServiceButtonApiModel
import kz.zalvafen.service.impl.domain.model.ServiceButton

internal class ServiceButtonApiModelMapper : Mapper<ServiceButtonApiModel, ServiceButton>() {

    /**
     * The active-service and connection mappers both reuse this mapper for their buttons.
     */
    override fun map(from: ServiceButtonApiModel): ServiceButton = ServiceButton(
            title = from.title.orEmpty(),
            action = from.action.orEmpty(),
            type = from.type.orEmpty()
    )
}
