/*
 * Lists one-shot commands the delivery selection screen sends to its UI: closing with or without a
 * result, and opening the address or map screen.
 */
package kz.zalvafen.delivery.impl.presentation.screen.select

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.delivery.api.presentation.navigation.SelectDeliveryOptionResult
import kz.zalvafen.delivery.impl.presentation.screen.address.SelectAddressLauncher

sealed interface SelectDeliveryEffect : DebounceEffect {
    data object Close : SelectDeliveryEffect

    class CloseWithResult(val result: SelectDeliveryOptionResult) : SelectDeliveryEffect
    class OpenSelectAddressScreen(val launcher: SelectAddressLauncher) : SelectDeliveryEffect
    data object OpenSelectMapScreen : SelectDeliveryEffect
}
