/*
 * Converts a service connection response into the domain ServiceConnection and passes buttons to
 * RoamingButtonApiModelMapper. Unlike the other mappers here, it gives absent fields no defaults:
 * a null input still yields a ServiceConnection, but every field in it is null, and buttons is
 * null rather than an empty list.
 */
package kz.zalvafen.roaming.impl.data.mapper.service

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.roaming.impl.data.mapper.common.RoamingButtonApiModelMapper
import kz.zalvafen.roaming.impl.data.model.service.ServiceConnectionApiModel
import kz.zalvafen.roaming.impl.domain.model.service.ServiceConnection

class ServiceApiModelMapper(
    private val roamingButtonApiModelMapper: RoamingButtonApiModelMapper
) : Mapper<ServiceConnectionApiModel, ServiceConnection>() {

    override fun map(from: ServiceConnectionApiModel?): ServiceConnection {
        return ServiceConnection(
            message = from?.message,
            title = from?.title,
            iconUrl = from?.iconUrl,
            // null entries in the button list are skipped without being mapped
            buttons = from?.buttons?.mapNotNull { button ->
                button?.let { roamingButtonApiModelMapper.map(it) }
            }
        )
    }
}
