/*
 * Draws the eSIM processing status screen from an EsimProcessingUiState and reports every user
 * interaction as an EsimProcessingAction through onAction, so the caller decides what each tap or
 * back press does. The scaffold holds an optional toolbar, and its body is wrapped in
 * LCEStateWidget, which is driven by lceState. All icons, texts and the toolbar flag come from
 * uiState.status, so the layout stays the same for every status.
 */
package kz.zalvafen.change.esim.impl.presentation.screen.processing

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.change.esim.impl.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.state.result.ResultState
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
internal fun EsimProcessingScreen(
    uiState: EsimProcessingUiState,
    onAction: (EsimProcessingAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // The system back press sends the same action as the toolbar arrow. This keeps back handling
    // in one place even when the toolbar is hidden.
    BackHandler {
        onAction(EsimProcessingAction.OnBackButtonClicked)
    }

    // The scaffold is built around the snackbarHostState passed in, so a caller that keeps that
    // host can show snackbars on this screen.
    val scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState)

    val backgroundColor = LocalAppThemeV3.current.color.backgroundBaseConstant

    SnackbarScaffold(
        scaffoldState = scaffoldState,
        topBar = {
            if (uiState.status.isToolbarVisible) {
                // The toolbar appears only when the status allows it. With FAILURE it is absent,
                // and the system back press is then the only way to send OnBackButtonClicked.
                ToolbarWidget(
                    title = stringResource(R.string.eshop_esim_processing_title),
                    onBackClick = { onAction(EsimProcessingAction.OnBackButtonClicked) }
                )
            }
        },
        backgroundColor = backgroundColor
    ) {
        // The result view and button are passed as the content lambda of LCEStateWidget, which
        // receives uiState.lceState.
        LCEStateWidget(state = uiState.lceState) {
            Box(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize()
            ) {
                ResultState(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .testTagAsId("esimProcessingScreenResultState")
                        .padding(bottom = 50.dp),
                    painter = painterResource(uiState.status.iconResId),
                    title = stringResource(uiState.status.titleResId),
                    description = stringResource(uiState.status.subTitleResId)
                )

                // The click always sends OnMainButtonClicked whatever the status, so the handler
                // must check the current status itself. The isButtonLoading flag is passed to the
                // button's isLoading.
                MainButton(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .testTagAsId("esimProcessingScreenMainButton")
                        .padding(
                            horizontal = LocalAppThemeV3.current.spacing.brandSpace400,
                            vertical = LocalAppThemeV3.current.spacing.brandSpace300
                        ),
                    text = stringResource(uiState.status.buttonTextResId),
                    isLoading = uiState.isButtonLoading,
                    onClick = { onAction(EsimProcessingAction.OnMainButtonClicked) },
                )
            }
        }
    }
}

@Preview
@Composable
private fun EsimProcessingPreview() {
    Tele2AppTheme {
        // The preview uses the default state, which is LCEState.Loading with AWAITING.
        EsimProcessingScreen(
            uiState = EsimProcessingUiState(),
            onAction = {}
        )
    }
}
