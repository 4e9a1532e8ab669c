/*
 * Display model for a bottom bar that holds a tariff's name, price and period as ready strings,
 * plus one button that may be null.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.model

import kz.talrevia.tariff.impl.domain.model.TariffConditions
import kz.talrevia.tariff.impl.domain.model.TariffConfirmationBottomSheet
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType

data class TariffConditionsBottomBarDvo(
    val tariffName: String,
    val price: String,
    val period: String,
    val button: Button?,
) {

    /**
     * Unlike CurrentConditionsBottomBarDvo.Button, its action is a typed
     * TariffConditions.Button.Action rather than a String, and the button carries its own
     * tariffId.
     */
    data class Button(
        val text: String,
        val type: MainButtonType,
        val tariffId: String,
        val confirmationBottomSheet: TariffConfirmationBottomSheet?,
        val action: TariffConditions.Button.Action,
    )
}
