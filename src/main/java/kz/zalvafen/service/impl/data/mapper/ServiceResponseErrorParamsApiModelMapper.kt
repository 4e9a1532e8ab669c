package kz.zalvafen.service.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.environment.api.domain.manager.EnvironmentManager
import kz.zalvafen.service.impl.data.model.ServiceResponseErrorApiModel
import kz.zalvafen.service.impl.domain.model.ServiceResponseErrorParams

class ServiceResponseErrorParamsApiModelMapper(
    private val environmentManager: EnvironmentManager,
    private val serviceButtonApiModelMapper: ServiceButtonApiModelMapper,
) : Mapper<ServiceResponseErrorApiModel.Params, ServiceResponseErrorParams>() {

    /**
     * The environment is read on every call, so the base URL is whichever environment is current
     * at mapping time.
     */
    override fun map(from: ServiceResponseErrorApiModel.Params) = ServiceResponseErrorParams(
        text = from.button.orEmpty(),
        errorCode = from.code.orEmpty(),
        errorTitle = from.title.orEmpty(),
        errorSubtitle = from.subtitle.orEmpty(),
        errorAction = from.action.orEmpty(),
        errorUrl = from.url.orEmpty(),
        icon = from.iconUrl.orEmpty(),
        image = environmentManager.getCurrentEnvironment().appBaseUrl + from.iconUrl.orEmpty(),
        buttons = from.buttons?.mapNotNull { button -> button?.let(serviceButtonApiModelMapper::map) }.orEmpty(),
    )
}
