/*
 * Wraps the response status text in Status, using an empty string when the response, its data or
 * the status is null.
 */
package kz.zalvafen.phone.registration.impl.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.phone.registration.impl.data.model.StatusApiModel
import kz.zalvafen.phone.registration.impl.domain.model.Status

class StatusApiModelMapper : Mapper<DataApiModel<StatusApiModel>, Status>() {

    override fun map(from: DataApiModel<StatusApiModel>?): Status {
        return Status(
            status = from?.data?.status.orEmpty()
        )
    }
}
