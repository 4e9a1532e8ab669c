/*
 * Maps a nullable connection result into a ServiceConnection with empty-string defaults. Its
 * buttons are converted by the injected ServiceButtonApiModelMapper after null entries are
 * filtered out.
 */
package kz.zalvafen.service.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.service.impl.data.model.ServiceConnectionApiModel
import kz.zalvafen.service.impl.domain.model.ServiceConnection

internal class ServiceConnectionApiModelMapper(
    private val serviceButtonApiModelMapper: ServiceButtonApiModelMapper
) : Mapper<ServiceConnectionApiModel?, ServiceConnection>() {

    /**
     * A null model yields an empty message, title and icon URL and no buttons.
     */
    override fun map(from: ServiceConnectionApiModel?): ServiceConnection = ServiceConnection(
        message = from?.message.orEmpty(),
        title = from?.title.orEmpty(),
        iconUrl = from?.iconUrl.orEmpty(),
        buttons = from?.buttons?.mapNotNull {
          when (it) {
              null -> null
              else -> serviceButtonApiModelMapper.map(it)
          }
        }.orEmpty()
    )
}
