/*
 * Holds two composable lambdas as single shared instances. One is a loading indicator that fills
 * its parent and carries a test tag. The other is a preview that renders AlgaSharingScreen with a
 * default AlgaSharingUiState and an empty action callback.
 */
package kz.talrevia.alga.impl.presentation.screen.sharing

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LoadingStateWidget
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Because this is an object, each lambda is built once and reused wherever it is referenced.
 */
@Suppress("all")
object ComposableSingletonsAlgaSharingScreen {
    // Full-screen loading indicator shown while sharing data loads
    @JvmField
    val loadingState: @Composable (() -> Unit) = {
        LoadingStateWidget(
            Modifier
                .testTagAsId("AlgaSharingLoadingWidget")
                .fillMaxSize(),
            40.dp,
            LocalAppThemeV3.color.coreTeleportColorGray6,
            4.dp,
        )
    }

    // Screen content with the default state and a no-op action handler
    @JvmField
    val algaSharingScreenPreview: @Composable (() -> Unit) = {
        AlgaSharingScreen(
            AlgaSharingUiState(),
            {},
        )
    }

}
