/*
 * Seeds the channel view model's initial state with the bottom sheet passed in through
 * DetailsLauncher.
 */
package kz.zalvafen.success.impl.presentation.screen.details

import kz.zalvafen.core.ui.viewmodel.ChannelViewModel

internal class DetailsViewModel(
    launcher: DetailsLauncher,
) : ChannelViewModel<DetailsAction, DetailsUiState, DetailsEffect>(
    initialUiState = DetailsUiState(
        bottomSheet = launcher.bottomSheet,
    )
)
