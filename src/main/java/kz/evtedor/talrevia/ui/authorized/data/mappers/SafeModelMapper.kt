/*
 * Maps in the reverse direction, from a domain model to an API request body, copying type and
 * msisdn.
 */
package kz.evtedor.talrevia.ui.authorized.data.mappers

import kz.evtedor.talrevia.ui.authorized.data.models.safe.SafeApiModelRequest
import kz.evtedor.talrevia.ui.authorized.domain.models.SafeDataModel
import kz.zalvafen.core.domain.formatter.Mapper

class SafeModelMapper : Mapper<SafeDataModel, SafeApiModelRequest>() {

    /**
     * Fields are copied as-is, and no values are checked or defaulted.
     */
    override fun map(from: SafeDataModel): SafeApiModelRequest {
        return SafeApiModelRequest(
            type = from.type,
            msisdn = from.msisdn
        )
    }

}
