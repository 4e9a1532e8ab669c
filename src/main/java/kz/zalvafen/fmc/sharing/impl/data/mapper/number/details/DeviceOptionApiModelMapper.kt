/*
 * Maps a device option API model to the shared DeviceOption.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.number.details

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.api.domain.model.DeviceOption
import kz.zalvafen.fmc.sharing.impl.data.model.number.details.DeviceOptionApiModel

internal class DeviceOptionApiModelMapper : Mapper<DeviceOptionApiModel, DeviceOption>() {
    override fun map(from: DeviceOptionApiModel?): DeviceOption {
        // Missing code, title, icon and action become empty strings. Description alone keeps null,
        // so callers can tell an absent description from an empty one.
        return DeviceOption(
            code = from?.code.orEmpty(),
            title = from?.title.orEmpty(),
            icon = from?.icon.orEmpty(),
            description = from?.description,
            action = from?.action .orEmpty()
        )
    }
}
