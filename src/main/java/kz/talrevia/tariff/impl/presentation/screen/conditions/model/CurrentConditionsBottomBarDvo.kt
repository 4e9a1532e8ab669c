/*
 * Immutable display model for a bar made of buttons. The list defaults to empty, so a bar with no
 * buttons needs no argument.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.model

import kz.talrevia.tariff.impl.domain.model.TariffConfirmationBottomSheet
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType

data class CurrentConditionsBottomBarDvo(
    val buttons: ImmutableList<Button> = immutableListOf()
) {

    /**
     * A null confirmationBottomSheet means this button carries no confirmation sheet.
     */
    data class Button(
        val text: String,
        val action: String,
        val type: MainButtonType,
        val confirmationBottomSheet: TariffConfirmationBottomSheet?,
    )
}
