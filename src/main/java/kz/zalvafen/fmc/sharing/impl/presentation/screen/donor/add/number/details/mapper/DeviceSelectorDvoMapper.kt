/*
 * Converts a nullable DeviceSelector domain model into a DeviceSelectorDvo and maps each button
 * with the injected MainButtonDvoModelMapper.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.details.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.mapper.MainButtonDvoModelMapper
import kz.zalvafen.fmc.sharing.impl.domain.model.number.details.DeviceSelector
import kz.zalvafen.fmc.sharing.impl.presentation.screen.model.DeviceSelectorDvo

class DeviceSelectorDvoMapper(
    private val mainButtonDvoModelMapper: MainButtonDvoModelMapper,
) : Mapper<DeviceSelector, DeviceSelectorDvo>() {

    /**
     * Null input or null fields become empty strings and lists; options are passed on unchanged
     * and are not mapped.
     */
    override fun map(from: DeviceSelector?) = DeviceSelectorDvo(
        title = from?.title.orEmpty(),
        options = from?.options.orEmpty(),
        buttons = from?.buttons?.map(mainButtonDvoModelMapper::map).orEmpty(),
    )
}
