/*
 * Renders the phone-registration error page from an ErrorUiState and reports user input only
 * through the onAction callback, leaving the response to the caller. The state's lceState goes to
 * LCEStateWidget, whose trailing lambda holds the page: an icon, title and subtitle block in the
 * upper area and a primary button at the bottom. System back and the button each send their own
 * ErrorAction value. Two previews render the default state under each app theme.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.error

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.painter
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.state.empty.EmptyState
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Stateless: every string and image comes from uiState as a resource reference resolved during
 * composition, so changing the text means changing the state, not this function.
 */
@Composable
internal fun ErrorScreen(
    uiState: ErrorUiState,
    onAction: (ErrorAction) -> Unit
) {
    // Intercepts the system back press while this screen is composed, so the default back
    // navigation does not run and OnBackClicked goes to the caller instead.
    BackHandler { onAction(ErrorAction.OnBackClicked) }
    LCEStateWidget(
        state = uiState.lceState
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppThemeV3.color.backgroundBaseConstant)
                .testTagAsId("ErrorScreenColumn"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this Box all the height left in the Column after the button is
            // measured, which keeps the button at the bottom; align(Center) on EmptyState
            // overrides the Box's TopStart alignment.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                EmptyState(
                    title = uiState.title.toStringCompose(),
                    subtitle = uiState.description.toStringCompose(),
                    modifier = Modifier
                        .testTagAsId("ErrorScreenEmptyState")
                        .align(Alignment.Center),
                    icon = {
                        IconWidget(
                            painter = uiState.icon.painter(),
                            background = IconBackground.NoBackground(
                                size = NoBackgroundIconSize.XXLarge
                            )
                        )
                    }
                )
            }
            // Padding comes after fillMaxWidth, so the button is inset from the screen edges by
            // brandSpace400 instead of spanning the full width.
            MainButton(
                text = uiState.buttonText.toStringCompose(),
                onClick = { onAction(ErrorAction.OnButtonClicked) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalAppThemeV3.spacing.brandSpace400)
                    .testTagAsId("ErrorScreenMainButton"),
                type = MainButtonType.Primary
            )
        }
    }
}

/**
 * Previews use the ErrorUiState() defaults and a no-op action handler, so clicks do nothing here.
 */
@Preview
@Composable
private fun ErrorScreenT2Preview() {
    Tele2AppThemeV3 {
        ErrorScreen(
            uiState = ErrorUiState(),
            onAction = {}
        )
    }
}

@Preview
@Composable
private fun ErrorScreenTalreviaPreview() {
    TalreviaAppThemeV3 {
        ErrorScreen(
            uiState = ErrorUiState(),
            onAction = {}
        )
    }
}
