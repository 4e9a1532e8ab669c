/*
 * Renders the face-scan step of phone registration as a stateless composable. It reads everything
 * it shows from FaceScanUiState and reports the back and open-camera gestures only through
 * onAction, leaving navigation and camera handling to the caller. The whole Scaffold is handed to
 * LCEStateWidget together with uiState.lceState, and the illustration comes from uiState.icon. Two
 * previews render it with default state under two themes.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.face

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.material.Scaffold

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.state.empty.EmptyState
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.phone.registration.impl.R
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * To change what is shown, the caller must supply a new uiState; the screen keeps no state of its
 * own beyond the remembered click lambdas.
 */
@Composable
internal fun FaceScanScreen(
    uiState: FaceScanUiState,
    onAction: (FaceScanAction) -> Unit
) {
    // The Scaffold is passed as the content lambda, so the toolbar, button and body all depend on
    // how LCEStateWidget treats the given lceState.
    LCEStateWidget(
        state = uiState.lceState
    ) {
        // Both click handlers are wrapped in remember keyed on onAction, so the same lambda
        // instance is reused across recompositions and is rebuilt only when a different onAction
        // arrives.
        Scaffold(
            topBar = {
                ToolbarWidget(
                    title = stringResource(R.string.phone_register_title),
                    modifier = Modifier.testTagAsId("FaceScanScreenToolbarWidget"),
                    onBackClick = remember(onAction) { { onAction(FaceScanAction.OnBackClicked) } },
                    elevation = 0.dp
                )
            },
            bottomBar = {
                MainButton(
                    text = stringResource(R.string.phone_register_face_scan_open_camera),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            LocalAppThemeV3.spacing.brandSpace400
                        )
                        .testTagAsId("FaceScanScreenMainButton"),
                    type = MainButtonType.Primary,
                    onClick = remember(onAction) {
                        { onAction(FaceScanAction.OnButtonClicked) }
                    }
                )
            }
        ) { paddingValues ->

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        paddingValues = paddingValues
                    )
                    .testTagAsId("FaceScanScreenBox"),
                contentAlignment = Alignment.Center
            ) {

                // The Scaffold's paddingValues are applied to the enclosing Box first, so this
                // centred block stays clear of the toolbar and the bottom button. The image has a
                // null contentDescription, so it exposes no accessibility label.
                EmptyState(
                    title = stringResource(R.string.phone_register_face_scan_title),
                    subtitle = stringResource(R.string.phone_register_face_scan_description),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                        .testTagAsId("FaceScanScreenEmptyState"),
                    icon = {
                        Image(
                            painterResource(uiState.icon),
                            modifier = Modifier.size(200.dp),
                            contentDescription = null
                        )
                    }
                )
            }
        }
    }
}

/**
 * Uses a default FaceScanUiState and a no-op onAction, so clicks do nothing; it differs from the
 * next preview only in its wrapping theme.
 */
@Preview
@Composable
private fun FaceScanScreenT2Preview() {
    Tele2AppThemeV3 {
        FaceScanScreen(
            uiState = FaceScanUiState(),
            onAction = {}
        )
    }
}

@Preview
@Composable
private fun FaceScanScreenTalreviaPreview() {
    TalreviaAppThemeV3 {
        FaceScanScreen(
            uiState = FaceScanUiState(),
            onAction = {}
        )
    }
}
