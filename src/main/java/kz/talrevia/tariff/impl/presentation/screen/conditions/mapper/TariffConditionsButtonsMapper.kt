/*
 * Turns tariff-condition buttons into the bottom bar model, with one bar button for each input
 * button in input order. Each button's confirmation sheet is passed through.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.mapper

import kz.talrevia.tariff.impl.domain.model.TariffConditions
import kz.talrevia.tariff.impl.presentation.screen.conditions.model.CurrentConditionsBottomBarDvo
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType

internal class TariffConditionsButtonsMapper : Mapper<List<TariffConditions.Button>, CurrentConditionsBottomBarDvo>() {

    override fun map(from: List<TariffConditions.Button>): CurrentConditionsBottomBarDvo {
        // The text is the button title and the action is the action's name as a string. An empty
        // input gives a bar with no buttons.
        return CurrentConditionsBottomBarDvo(
            buttons = ImmutableList(from.map { button ->
                CurrentConditionsBottomBarDvo.Button(
                    text = button.title,
                    action = button.action.name,
                    type = when (button.type) {
                        TariffConditions.Button.Type.PRIMARY -> MainButtonType.Primary
                        TariffConditions.Button.Type.SECONDARY -> MainButtonType.Secondary
                        // Unknown types are shown as Primary. The when has no else, so a new Type
                        // value must be handled here before the code compiles.
                        TariffConditions.Button.Type.UNKNOWN -> MainButtonType.Primary
                    },
                    confirmationBottomSheet = button.confirmationBottomSheet
                )
            })
        )
    }
}
