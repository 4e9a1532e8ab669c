/*
 * Maps a possibly null API service to the domain model, turning a null input or null field into
 * its empty value instead of failing.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.donor

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.donor.ServiceApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.Service

internal class ServiceApiModelMapper : Mapper<ServiceApiModel?, Service>() {

    override fun map(from: ServiceApiModel?) = Service(
        code = from?.code.orEmpty(),
        title = from?.title.orEmpty(),
        active = from?.active.orEmpty(),
    )
}
