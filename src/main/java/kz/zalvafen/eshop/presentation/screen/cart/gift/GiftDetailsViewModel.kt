/*
 * Holds the gift details screen state, built once at construction from the launcher's title and
 * description, and hands all ScreenController behaviour to a ChannelScreenController.
 */
package kz.zalvafen.eshop.presentation.screen.cart.gift

import androidx.lifecycle.ViewModel
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController

class GiftDetailsViewModel(
    val launcher: GiftDetailsLauncher,
) : ViewModel(), ScreenController<Void, GiftDetailsUiState, Void> by ChannelScreenController(
    GiftDetailsUiState(
        title = launcher.title,
        description = launcher.description,
    )
)
