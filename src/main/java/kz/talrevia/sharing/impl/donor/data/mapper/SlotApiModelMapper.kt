/*
 * Maps the slot API model, turning its code string into an enum constant.
 */
package kz.talrevia.sharing.impl.donor.data.mapper

import java.util.Locale

import kz.talrevia.sharing.impl.donor.data.model.SlotApiModel
import kz.talrevia.sharing.impl.donor.domain.model.Slot
import kz.zalvafen.core.domain.formatter.Mapper

class SlotApiModelMapper : Mapper<SlotApiModel, Slot>() {

    /**
     * Получение UI модели [Slot] из данных [SlotApiModel]
     */
    override fun map(from: SlotApiModel): Slot {
        // The code is upper-cased with Locale.ROOT before valueOf. A null code, or one matching no
        // constant, becomes UNKNOWN, and a null title becomes an empty string.
        return Slot(
            title = from.title ?: "",
            code = from.code?.uppercase(Locale.ROOT)?.let { runCatching { Slot.Code.valueOf(it) }.getOrNull() }
                ?: Slot.Code.UNKNOWN,
        )
    }
}
