/*
 * Implements RoamingCardsWidgetProvider by forwarding every argument unchanged to
 * RoamingCardsWidget. The only addition is the OperatorType, which it resolves from the injected
 * Koin scope.
 */
package kz.zalvafen.roaming.impl.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.roaming.api.presentation.model.RoamingCardDvo
import kz.zalvafen.roaming.api.presentation.model.RoamingCardsDvo
import kz.zalvafen.roaming.api.presentation.screen.cards.RoamingCardsWidgetProvider
import kz.zalvafen.roaming.impl.presentation.screen.cards.RoamingCardsWidget
import org.koin.core.scope.Scope

internal class RoamingMainModuleCardsWidgetProvider(
    private val scope: Scope
) : RoamingCardsWidgetProvider {

    @Composable
    override fun invoke(
        data: RoamingCardsDvo,
        onCardClicked: (RoamingCardDvo, Int) -> Unit,
        errorText: String,
        onErrorRepeatClick: () -> Unit,
        modifier: Modifier
    ) {
        // Resolved on every composition of invoke. Koin throws if the scope has no OperatorType
        // definition.
        val operatorType = scope.get<OperatorType>()
        RoamingCardsWidget(
            roamingCardsDvo = data,
            operatorType = operatorType,
            onCardClicked = onCardClicked,
            errorText = errorText,
            onErrorRepeatClick = onErrorRepeatClick,
            modifier = modifier
        )
    }
}
