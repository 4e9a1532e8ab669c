/*
 * Renders a full-screen notice with an image, a title, a description and a refresh button, and
 * reports user intents through one onAction callback instead of handling them itself. State comes
 * in from TechWindowUiState: its two ResourceText values fill the result block, and isLoading
 * drives the button. The system back gesture is intercepted and forwarded as OnBackHandled, so the
 * holder of onAction decides whether the screen closes.
 */
package kz.zalvafen.techwindow.impl.presentation.screen.techwindow

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.state.result.ResultState
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.techwindow.impl.R
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Composable
internal fun TechWindowScreen(
    uiState: TechWindowUiState,
    onAction: (TechWindowAction) -> Unit,
) {
    // BackHandler consumes the back press, so leaving this screen depends entirely on how the
    // receiver of onAction handles OnBackHandled.
    BackHandler{
        onAction(TechWindowAction.OnBackHandled)
    }
    // The Box fills the screen with the theme background and centres the column both ways.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppThemeV3.current.color.backgroundBaseConstant),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .padding(vertical = LocalAppThemeV3.current.spacing.brandSpace400),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // Texts are resolved from ResourceText during composition, so with default state both
            // title and description are empty strings.
            ResultState(
                painter = painterResource(R.drawable.ic_tech_window),
                title = uiState.titleResource.toStringCompose(),
                description = uiState.subtitleResource.toStringCompose(),
                modifier = Modifier.testTagAsId("techWindowScreenResultState"),
                colorFilter = ColorFilter.tint(LocalAppThemeV3.current.color.brandColorAccent)
            )
            // The refresh action is only forwarded; the button draws its loading state from
            // uiState.isLoading, which the caller must set and clear.
            MainButton(
                text = stringResource(R.string.tech_window_refresh),
                onClick = { onAction(TechWindowAction.OnRefreshClicked) },
                modifier = Modifier
                    .testTagAsId("techWindowScreenMainButton")
                    .padding(horizontal = LocalAppThemeV3.current.spacing.brandSpace400),
                isLoading = uiState.isLoading
            )
        }
    }
}

/**
 * Both previews use default state, showing empty texts and an idle button under each of the two
 * themes.
 */
@Preview
@Composable
private fun TechWindowScreenTele2Preview() {
    Tele2AppThemeV3 {
        TechWindowScreen(
            uiState = TechWindowUiState(),
            onAction = {}
        )
    }
}

@Preview
@Composable
private fun TechWindowScreenTalreviaPreview() {
    TalreviaAppThemeV3 {
        TechWindowScreen(
            uiState = TechWindowUiState(),
            onAction = {}
        )
    }
}
