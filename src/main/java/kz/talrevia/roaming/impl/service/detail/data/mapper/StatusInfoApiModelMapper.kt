/*
 * Converts a status info API model into a domain StatusInfo. A null text or status becomes an
 * empty string, and the status string is passed through as is.
 */
package kz.talrevia.roaming.impl.service.detail.data.mapper

import kz.talrevia.roaming.impl.service.detail.data.models.StatusInfoApiModel
import kz.talrevia.roaming.impl.service.detail.domain.models.StatusInfo
import kz.zalvafen.core.domain.formatter.Mapper

class StatusInfoApiModelMapper : Mapper<StatusInfoApiModel, StatusInfo>() {
    override fun map(from: StatusInfoApiModel): StatusInfo {
        return StatusInfo(
            text = from.text ?: "",
            status = from.status ?: ""
        )
    }
}
