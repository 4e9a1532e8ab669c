/*
 * Maps an available-button API model to its domain model, turning the code string into an enum
 * constant.
 */
package kz.talrevia.sharing.impl.donor.data.mapper

import java.util.Locale

import kz.talrevia.sharing.impl.donor.data.model.AvailableButtonApiModel
import kz.talrevia.sharing.impl.donor.domain.model.AvailableButton
import kz.zalvafen.core.domain.formatter.Mapper

class AvailableButtonApiModelMapper : Mapper<AvailableButtonApiModel, AvailableButton>() {

    /**
     * Получение UI модели [AvailableButton] из данных [AvailableButtonApiModel]
     */
    override fun map(from: AvailableButtonApiModel): AvailableButton {
        // The code is upper-cased with Locale.ROOT, so the result doesn't depend on the device
        // locale, as with the Turkish dotted i. A null or unmatched code becomes UNKNOWN, a null
        // title becomes an empty string, and the icon passes through.
        return AvailableButton(
            code = from.code?.uppercase(Locale.ROOT)?.let { runCatching { AvailableButton.Code.valueOf(it) }.getOrNull() }
                ?: AvailableButton.Code.UNKNOWN,
            title = from.title ?: "",
            icon = from.icon,
        )
    }
}
