/*
 * Renders a stateless screen that offers to start an on-device electronic signing process.
 * Everything it draws comes from DeviceEsignUiState, and every user intent goes back to the caller
 * as a DeviceEsignAction through one onAction callback. DeviceEsignScreen builds the toolbar and
 * hands LCEStateWidget the Content slot. Content places the centred icon and texts above
 * BottomContent's button. The system back gesture, the toolbar arrow and the LCE widget's button
 * all emit the same OnBackClicked action, so the caller handles leaving the screen in one place.
 */
package kz.zalvafen.esign.impl.presentation.screen.device

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.esign.impl.R
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
internal fun DeviceEsignScreen(
    uiState: DeviceEsignUiState,
    onAction: (DeviceEsignAction) -> Unit
) {
    // Intercepts system back while this screen is composed, so the gesture reaches the caller as
    // OnBackClicked instead of leaving the screen on its own.
    BackHandler(
        onBack = { onAction(DeviceEsignAction.OnBackClicked) }
    )

    // The Box below applies the Scaffold's paddingValues so that the LCE area starts beneath the
    // top bar rather than under it.
    Scaffold(
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.eshop_scoring_esign_toolbar),
                onBackClick = { onAction(DeviceEsignAction.OnBackClicked) },
                modifier = Modifier.testTagAsId("DeviceEsignScreenToolbarWidget"),
                elevation = 0.dp
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .testTagAsId("DeviceEsignScreenLceState"),
            contentAlignment = Alignment.TopStart
        ) {
            // The LCE widget's button is wired to OnBackClicked, not to a separate retry action,
            // so pressing it is handled exactly like back navigation.
            LCEStateWidget(
                state = uiState.lceState,
                onButtonClick = { onAction(DeviceEsignAction.OnBackClicked) },
                content = {
                    Content(
                        state = uiState,
                        onAction = onAction
                    )
                }
            )
        }
    }
}

@Composable
private fun Content(
    state: DeviceEsignUiState,
    onAction: (DeviceEsignAction) -> Unit,
) {
    // SpaceBetween, together with the weighted inner column, keeps BottomContent pinned to the
    // bottom edge while the inner column fills the rest of the height.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("DeviceEsignScreenContentColumn"),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) takes the height left after the button. The 120dp bottom padding shrinks the
        // area in which the content is centred, so the icon and texts sit 60dp (half of 120) above
        // the true centre of the free space.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxSize()
                .padding(bottom = 120.dp)
                .testTagAsId("DeviceEsignScreenColumn"),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            IconWidget(
                painter = painterResource(R.drawable.ic_doc),
                background = IconBackground.NoBackground(NoBackgroundIconSize.XXLarge),
                modifier = Modifier
                    .testTagAsId("DeviceEsignScreenDocumentIcon")
            )
            Text(
                text = stringResource(R.string.eshop_scoring_esign_title),
                modifier = Modifier
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .padding(top = LocalAppThemeV3.spacing.brandSpace400)
                    .testTagAsId("DeviceEsignScreenColumnTitle"),
                style = LocalAppThemeV3.typography.titleBrandMedium,
                color = LocalAppThemeV3.color.resultStateTextTitle
            )
            // Unlike the title, the subtitle sets TextAlign.Center and uses a smaller top gap
            // (brandSpace300 against brandSpace400).
            Text(
                text = stringResource(R.string.eshop_scoring_esign_subtitle),
                modifier = Modifier
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .padding(top = LocalAppThemeV3.spacing.brandSpace300)
                    .testTagAsId("DeviceEsignScreenColumnSubTitle"),
                style = LocalAppThemeV3.typography.bodyRegularLarge,
                color = LocalAppThemeV3.color.resultStateTextSubTitle,
                textAlign = TextAlign.Center
            )
        }

        // Only the loading flag is passed down, so the button depends on nothing else in the UI
        // state.
        BottomContent(
            isButtonLoading = state.isButtonLoading,
            onAction = onAction
        )
    }
}

@Composable
private fun BottomContent(
    isButtonLoading: Boolean,
    onAction: (DeviceEsignAction) -> Unit,
) {
    // The caller drives the loading look through state.isButtonLoading. This function only
    // forwards each click as OnInitDeviceEsignClicked.
    MainButton(
        text = stringResource(R.string.eshop_start_esign_process),
        modifier = Modifier
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400,
                bottom = LocalAppThemeV3.spacing.brandSpace200
            )
            .testTagAsId("DeviceEsignScreenMainButton"),
        isLoading = isButtonLoading,
        onClick = { onAction(DeviceEsignAction.OnInitDeviceEsignClicked) }
    )
}

/**
 * Shows the content state with an idle button and a no-op onAction, so it renders without any
 * state holder behind it.
 */
@Preview
@Composable
private fun DeviceEsignScreenPreview() {
    Tele2AppTheme {
        DeviceEsignScreen(
            uiState = DeviceEsignUiState(
                lceState = LCEState.Content,
                isButtonLoading = false
            ),
            onAction = {}
        )
    }
}
