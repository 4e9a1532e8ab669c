/*
 * Maps nullable partner details to PartnerDetails by copying code and icon unchanged. Null input
 * gives null.
 */
package kz.zalvafen.notifications.pushes.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.notifications.pushes.data.model.PartnerDetailsApiModel
import kz.zalvafen.notifications.pushes.domain.model.PartnerDetails

class PartnerDetailsApiModelToPartnerDetailsMapper : Mapper<PartnerDetailsApiModel?, PartnerDetails?>() {
    override fun map(from: PartnerDetailsApiModel?): PartnerDetails? {
        return from?.run {
            PartnerDetails(
                code = code,
                icon = icon
            )
        }
    }
}
