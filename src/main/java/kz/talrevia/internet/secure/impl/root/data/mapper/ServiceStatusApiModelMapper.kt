/*
 * Maps a service status API model to the domain ServiceStatus, where missing text becomes an empty
 * string and a missing enabled flag defaults to true.
 */
package kz.talrevia.internet.secure.impl.root.data.mapper

import kz.talrevia.internet.secure.impl.root.data.model.ServiceStatusApiModel
import kz.talrevia.internet.secure.impl.root.domain.model.ServiceStatus
import kz.zalvafen.core.domain.formatter.Mapper

class ServiceStatusApiModelMapper : Mapper<ServiceStatusApiModel, ServiceStatus>() {
    override fun map(from: ServiceStatusApiModel): ServiceStatus {
        return ServiceStatus(
            text = from.text.orEmpty(),
            enabled = from.enabled ?: true,
        )
    }
}
