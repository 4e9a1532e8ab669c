/*
 * Turns a service-connection response into ServicePlug. A missing message becomes empty, and the
 * data payload is passed to ResultApiModelMapper for conversion, even when it is null.
 */
package kz.zalvafen.roaming.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.roaming.impl.data.model.ServicePlugApiModel
import kz.zalvafen.roaming.impl.domain.model.ServicePlug

internal class ServicePlugApiMapper(
    private val resultApiModelMapper: ResultApiModelMapper,
) : Mapper<ServicePlugApiModel, ServicePlug>() {
    override fun map(from: ServicePlugApiModel?): ServicePlug =
        ServicePlug(
            message = from?.message.orEmpty(),
            result = resultApiModelMapper.map(from?.data),
        )
}
