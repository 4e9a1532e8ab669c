/*
 * Renders the broker confirmation page as a full-screen box with an empty-state block centred in
 * it, showing the title, subtitle and icon from BrokerConfirmationUiState. The screen keeps no
 * state of its own: the system back gesture becomes an OnBackButtonClicked action sent to
 * onAction, and the caller decides what happens next. The preview wraps the screen in the app
 * theme with a fixed mock state and a no-op callback.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.confirmation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.state.empty.EmptyState
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

@Composable
internal fun BrokerConfirmationScreen(
    uiState: BrokerConfirmationUiState,
    onAction: (BrokerConfirmationAction) -> Unit
) {
    // Catches system back so it goes through the action handler and the ViewModel's effect,
    // instead of the default back navigation.
    BackHandler { onAction(BrokerConfirmationAction.OnBackButtonClicked) }
    Box(
        modifier = Modifier
            .testTagAsId("BrokerConfirmationScreenContent")
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The icon painter is built from iconUrl, so the image is loaded at runtime rather than
        // bundled.
        EmptyState(
            uiState.title,
            uiState.subtitle,
            Modifier
                .testTagAsId("BrokerConfirmationScreenEmptyState")
                .align(Alignment.Center),
            icon = {
                IconWidget(
                    painter = rememberAsyncImagePainter(uiState.iconUrl),
                    background = IconBackground.NoBackground(NoBackgroundIconSize.XXLarge),
                    modifier = Modifier.testTagAsId("BrokerConfirmationScreenIconWidget")
                )
            }
        )
    }
}

/* ========================================
 * PREVIEWS
 */

@Preview
@Composable
private fun BrokerConfirmationScreenTele2Preview() {
    Tele2AppThemeV3 {
        BrokerConfirmationScreen(
            mockUiState(),
            {}
        )
    }
}

/**
 * The time in this subtitle is fixed text and is not tied to the ViewModel's countdown.
 */
internal fun mockUiState() = BrokerConfirmationUiState(
    "Заявка отправлена",
    "Мы ждём решений от банков в течение<br><b>04:59</b><br>Сразу отправим уведомление",
    String.empty
)
/* ========================================
 * END PREVIEWS
 */
