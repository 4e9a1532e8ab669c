package kz.zalvafen.gamification.offers.impl.presentation.screen.status

import androidx.compose.runtime.Composable
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf

// Sample content: the offer is being connected, with a single "wait" button.
internal val offerStatusScreenSample: @Composable () -> Unit = {
    OfferStatusScreen(
        uiState = OfferStatusUiState(
            bigImageUrl = String.empty,
            title = "Подключаем выгоду...",
            description = "Когда всё сделаем, отправим SMS",
            buttons = immutableListOf(
                OfferStatusButtonDataDvo(
                    title = "Подожду",
                    action = OfferStatusButtonActionType.BackToOffer,
                    style = OfferStatusButtonStyleType.Primary
                )
            ),
            destinationDvo = null
        ),
        onAction = {}
    )
}
