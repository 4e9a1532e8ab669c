/*
 * Converts the params part of a service error response into ServiceResponseErrorParams, blanking
 * missing strings and dropping null buttons. It also builds an absolute icon address from the
 * current environment's base URL.
 */
package kz.zalvafen.service.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.environment.api.domain.manager.EnvironmentManager
import kz.zalvafen.service.impl.data.model.ServiceResponseErrorApiModel
import kz.zalvafen.service.impl.domain.model.ServiceResponseErrorParams

internal class ServiceResponseErrorParamsApiModelMapper(
    private val environmentManager: EnvironmentManager,
    private val serviceButtonApiModelMapper: ServiceButtonApiModelMapper,
) : Mapper<ServiceResponseErrorApiModel.Params, ServiceResponseErrorParams>() {

    /**
     * iconUrlWithBaseUrl is plain concatenation, read at each call: base "B" with iconUrl "i.png"
     * gives "Bi.png". A missing iconUrl leaves just the base.
     */
    override fun map(from: ServiceResponseErrorApiModel.Params) = ServiceResponseErrorParams(
        button = from.button.orEmpty(),
        code = from.code.orEmpty(),
        title = from.title.orEmpty(),
        subtitle = from.subtitle.orEmpty(),
        action = from.action.orEmpty(),
        url = from.url.orEmpty(),
        iconUrl = from.iconUrl.orEmpty(),
        iconUrlWithBaseUrl = environmentManager.getCurrentEnvironment().appBaseUrl + from.iconUrl.orEmpty(),
        buttons = from.buttons?.mapNotNull { button -> button?.let(serviceButtonApiModelMapper::map) }.orEmpty(),
    )
}
