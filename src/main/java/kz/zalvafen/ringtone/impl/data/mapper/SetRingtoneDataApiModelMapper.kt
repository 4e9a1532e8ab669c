/*
 * Turns a wrapped widget response into SetRingtoneData entries, one for each widget.
 */
package kz.zalvafen.ringtone.impl.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.ringtone.impl.data.model.SetRingtoneDataApiModel
import kz.zalvafen.ringtone.impl.domain.model.SetRingtoneData

internal class SetRingtoneDataApiModelMapper :
    Mapper<DataApiModel<SetRingtoneDataApiModel>, List<SetRingtoneData>>() {
    override fun map(from: DataApiModel<SetRingtoneDataApiModel>): List<SetRingtoneData> {
        return from.data?.widgets?.map {
            // Null data or null widgets gives an empty list; code, type and title are passed
            // through as they are, with no defaults set here.
            SetRingtoneData(code = it.code, type = it.type, title = it.title)
        } ?: emptyList()
    }
}
