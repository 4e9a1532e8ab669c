/*
 * Turns a wrapped status response into a RingtoneStatus and never returns null.
 */
package kz.zalvafen.ringtone.impl.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.ringtone.impl.data.model.RingtoneStatusApiModel
import kz.zalvafen.ringtone.impl.domain.model.RingtoneStatus

internal class RingtoneStatusApiModelMapper :
    Mapper<DataApiModel<RingtoneStatusApiModel>, RingtoneStatus>() {
    override fun map(from: DataApiModel<RingtoneStatusApiModel>): RingtoneStatus {
        // If data is null, both connectionStatus and link become empty strings; otherwise only the
        // missing field is set to an empty string.
        return RingtoneStatus(
            connectionStatus = from.data?.connectionStatus ?: "",
            link = from.data?.link ?: "",
        )
    }
}
