/*
 * Converts a button sheet API model into a domain ButtonSheet: a null title or subtitle becomes an
 * empty string, and a null button list becomes an empty list.
 */
package kz.talrevia.roaming.impl.service.detail.data.mapper

import kz.talrevia.roaming.impl.service.detail.data.models.ButtonApiModel
import kz.talrevia.roaming.impl.service.detail.data.models.ButtonSheetApiModel
import kz.talrevia.roaming.impl.service.detail.domain.models.Button
import kz.talrevia.roaming.impl.service.detail.domain.models.ButtonSheet
import kz.zalvafen.core.domain.formatter.Mapper

class ButtonSheetApiModelMapper : Mapper<ButtonSheetApiModel, ButtonSheet>() {
    override fun map(from: ButtonSheetApiModel): ButtonSheet {
        return ButtonSheet(
            title = from.title ?: "",
            subtitle = from.subtitle ?: "",
            buttons = mapToButtons(from.buttons ?: emptyList())
        )
    }

    /**
     * Keeps every entry, even null ones: [null, {action="pay", text=null}] yields two Buttons,
     * ("", "") and ("pay", ""). ServiceApiModelMapper, by contrast, drops null buttons.
     */
    private fun mapToButtons(
        apiButtons: List<ButtonApiModel?>
    ): List<Button> {
        return apiButtons.map {
            Button(
                action = it?.action ?: "",
                text = it?.text ?: ""
            )
        }
    }
}
