/*
 * Maps a nullable SIM status API model to SimStatus. A missing reply or flag counts as not valid,
 * because valid falls back to false and reason falls back to an empty string.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.number.details

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.number.details.SimStatusApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.number.details.SimStatus

internal class SimStatusApiModelMapper : Mapper<SimStatusApiModel, SimStatus>() {
    override fun map(from: SimStatusApiModel?): SimStatus = SimStatus(
        valid = from?.valid ?: false,
        reason = from?.reason.orEmpty(),
    )
}
