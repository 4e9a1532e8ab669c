/*
 * Builds a domain ServiceConnection from an API model, copying message, title and icon URL as they
 * are and mapping each button through ServiceButtonsApiModelMapper; a null input yields a
 * connection whose fields are all null.
 */
package kz.talrevia.service.impl.data.mapper

import kz.talrevia.service.api.domain.model.ServiceConnection
import kz.talrevia.service.impl.feature.service.data.models.ServiceConnectionApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class ServiceApiModelMapper(
    private val serviceButtonsApiModelMapper: ServiceButtonsApiModelMapper,
) : Mapper<ServiceConnectionApiModel, ServiceConnection>() {
    override fun map(from: ServiceConnectionApiModel?): ServiceConnection = ServiceConnection(
        message = from?.message,
        title = from?.title,
        iconUrl = from?.iconUrl,
        buttons = from?.buttons?.map { btn ->
            serviceButtonsApiModelMapper.map(btn)
        },

        )
}
