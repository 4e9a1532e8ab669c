/*
 * Turns a service connection response from the network into the domain ServiceConnection, passing
 * each button through ServiceButtonsApiModelMapper.
 */
package kz.talrevia.service.impl.feature.service.data.mapper

import kz.talrevia.service.api.feature.service.domain.models.ServiceConnection
import kz.talrevia.service.impl.feature.service.data.models.ServiceConnectionApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class ServiceApiModelMapper(
    private val serviceButtonsApiModelMapper: ServiceButtonsApiModelMapper,
): Mapper<ServiceConnectionApiModel, ServiceConnection>() {
    /**
     * A null response yields a ServiceConnection with all fields null; a null buttons list stays
     * null, not empty.
     */
    override fun map(from: ServiceConnectionApiModel?): ServiceConnection {
        return ServiceConnection(
            message = from?.message,
            title = from?.title,
            iconUrl = from?.iconUrl,
            buttons = from?.buttons?.map { serviceButtonsApiModelMapper.map(it) }
        )
    }
}
