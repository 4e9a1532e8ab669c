/*
 * Turns service-condition buttons into the bottom bar model, with one bar button for each input
 * button in the same order and no confirmation sheet on any of them.
 */
package kz.talrevia.tariff.impl.presentation.screen.conditions.mapper

import kz.talrevia.service.api.domain.model.ServiceConditions
import kz.talrevia.tariff.impl.presentation.screen.conditions.model.CurrentConditionsBottomBarDvo
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType

internal class ServiceConditionsButtonsMapper : Mapper<List<ServiceConditions.Button>, CurrentConditionsBottomBarDvo>() {

    override fun map(from: List<ServiceConditions.Button>): CurrentConditionsBottomBarDvo {
        // An empty list gives a bar with no buttons. For example, PRIMARY "Connect" followed by
        // UNKNOWN "More" gives two Primary buttons.
        return CurrentConditionsBottomBarDvo(
            buttons = ImmutableList(from.map { button ->
                CurrentConditionsBottomBarDvo.Button(
                    text = button.title,
                    action = button.action.name,
                    type = when (button.type) {
                        ServiceConditions.Button.Type.PRIMARY -> MainButtonType.Primary
                        ServiceConditions.Button.Type.SECONDARY -> MainButtonType.Secondary
                        // Unknown types fall back to Primary. This when is an expression with no
                        // else, so a new Type value must get its own branch here.
                        ServiceConditions.Button.Type.UNKNOWN -> MainButtonType.Primary
                    },
                    confirmationBottomSheet = null
                )
            })
        )
    }
}
