/*
 * Exposes one composable lambda that draws the delivery selection screen with fixed sample state.
 */
package kz.zalvafen.delivery.impl.presentation.screen.select

import androidx.compose.runtime.Composable
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.delivery.api.presentation.model.DeliveryType

object ComposableSingletonsSelectDeliveryScreenKt {
    /**
     * Courier type and Content state are fixed here, and every action goes to an empty handler, so
     * interacting changes nothing.
     */
    val lambda: @Composable () -> Unit = {
        SelectDeliveryScreen(
            state = SelectDeliveryUiState(
                deliveryType = DeliveryType.COURIER,
                lceState = LCEState.Content,
            ),
            onAction = {},
        )
    }
}
