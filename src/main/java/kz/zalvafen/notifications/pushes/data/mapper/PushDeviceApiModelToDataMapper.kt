/*
 * Converts a push device registration response into domain data. It copies the message and
 * rebuilds the nested device.
 */
package kz.zalvafen.notifications.pushes.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.notifications.pushes.data.model.PushDeviceResponseApiModel
import kz.zalvafen.notifications.pushes.domain.model.PushDeviceData
import kz.zalvafen.notifications.pushes.domain.model.PushDeviceResponseData

class PushDeviceApiModelToDataMapper : Mapper<PushDeviceResponseApiModel, PushDeviceResponseData>() {

    /**
     * A missing device stays null instead of getting a default. A device that is present keeps its
     * id and inActive flag unchanged.
     */
    override fun map(from: PushDeviceResponseApiModel): PushDeviceResponseData = PushDeviceResponseData(
        message = from.message,
        device = from.device?.let { device ->
            PushDeviceData(
                id = device.id,
                inActive = device.inActive,
            )
        },
    )
}
