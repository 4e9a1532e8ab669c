/*
 * Maps a slot API model to Slot, resolving its string code to a Slot.Code entry.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.donor

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.donor.SlotApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.Slot

internal class SlotApiModelMapper : Mapper<SlotApiModel, Slot>() {
    override fun map(from: SlotApiModel?) = Slot(
        title = from?.title.orEmpty(),
        code = Slot.Code.entries
            .find { it.name.uppercase() == from?.code?.uppercase() }
            ?: Slot.Code.UNKNOWN,
        deviceType = from?.deviceType.orEmpty()
    )
}
