/*
 * Converts a service status response into a domain ServiceStatus carrying its text and an enabled
 * or disabled type.
 */
package kz.talrevia.tumar.impl.data.mapper.main

import kz.talrevia.tumar.impl.data.model.details.ServiceStatusApiModel
import kz.talrevia.tumar.impl.domain.model.ServiceStatus
import kz.talrevia.tumar.impl.domain.model.ServiceStatus.ServiceStatusType.DISABLED
import kz.talrevia.tumar.impl.domain.model.ServiceStatus.ServiceStatusType.ENABLED
import kz.zalvafen.core.domain.formatter.Mapper

class ServiceStatusApiModelMapper : Mapper<ServiceStatusApiModel, ServiceStatus>() {

    /**
     * Only an explicit true gives ENABLED; false or a missing flag gives DISABLED, and missing
     * text becomes empty.
     */
    override fun map(from: ServiceStatusApiModel): ServiceStatus = ServiceStatus(
        from.text.orEmpty(),
        if (from.enabled == true) ENABLED else DISABLED
    )

}
