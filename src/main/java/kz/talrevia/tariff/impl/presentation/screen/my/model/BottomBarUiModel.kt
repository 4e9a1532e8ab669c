/*
 * Describes a bottom bar as an immutable list of buttons, and the list defaults to empty.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.model

import kz.talrevia.tariff.impl.domain.model.TariffAction
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType

data class BottomBarUiModel(
    val buttons: ImmutableList<Button> = immutableListOf()
) {
    /**
     * Each button carries its label, its display type, a tariff action and the tariff id it refers
     * to.
     */
    data class Button(
        val text: String,
        val details: TariffAction,
        val type: MainButtonType,
        val tariffId: String
    )
}
