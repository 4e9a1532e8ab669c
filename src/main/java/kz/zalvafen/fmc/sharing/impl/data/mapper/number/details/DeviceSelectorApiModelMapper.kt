/*
 * Assembles a device selector from its API model. DeviceOptionApiModelMapper converts each option
 * and ButtonApiModelMapper each button.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.number.details

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.number.details.DeviceSelectorApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.number.details.DeviceSelector

internal class DeviceSelectorApiModelMapper(
    private val deviceOptionApiModelMapper: DeviceOptionApiModelMapper,
    private val buttonApiModelMapper: ButtonApiModelMapper
) : Mapper<DeviceSelectorApiModel, DeviceSelector>() {
    override fun map(from: DeviceSelectorApiModel?): DeviceSelector {
        // A null selector or missing lists give an empty title and empty lists.
        // DeviceOptionApiModelMapper returns a non-null option for every element, so the options
        // list keeps its length and order.
        return DeviceSelector(
            title = from?.title.orEmpty(),
            options = from?.options?.mapNotNull { deviceOptionApiModelMapper.map(it) }.orEmpty(),
            buttons = from?.buttons?.mapNotNull { buttonApiModelMapper.map(it) }.orEmpty()
        )
    }
}
