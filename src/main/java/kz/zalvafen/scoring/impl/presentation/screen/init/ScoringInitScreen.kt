/*
 * Renders the stateless IIN entry screen for scoring from a ScoringInitUiState and reports every
 * user event upward as a ScoringInitAction through onAction. It does no validation or navigation
 * itself: error text, the button's enabled flag and the policy text all come from the state. The
 * toolbar back arrow, the system back gesture and the state widget's button all send the same
 * OnBackPressed action. The form itself is built in Content, which is passed as the slot of
 * LCEStateWidget together with uiState.lceState.
 */
package kz.zalvafen.scoring.impl.presentation.screen.init

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.scoring.impl.R

@Composable
fun ScoringInitScreen(
    uiState: ScoringInitUiState,
    onAction: (ScoringInitAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // Keyed on onAction, so the same lambda instance is reused across recompositions until the
    // caller passes a new onAction. It is shared by BackHandler and the toolbar, so both back
    // routes behave the same.
    val onBackPressed: () -> Unit = remember(onAction) {
        { onAction(ScoringInitAction.OnBackPressed) }
    }

    // Takes over the system back press so the state holder decides what back does, rather than the
    // default pop.
    BackHandler(onBack = onBackPressed)

    // The scaffold state wraps the given snackbarHostState, so a caller that hoists the host state
    // can show snackbars here. The default is a remembered instance local to this composition.
    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
        topBar = {
            ToolbarWidget(
                modifier = Modifier.testTagAsId("ScoringInitScreenToolbar"),
                title = stringResource(R.string.enter_iin),
                onBackClick = onBackPressed,
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .testTagAsId("ScoringInitScreenContent"),
            contentAlignment = Alignment.TopStart,
        ) {
            // This widget's button also sends OnBackPressed rather than a separate action.
            LCEStateWidget(
                state = uiState.lceState,
                onButtonClick = remember(onAction) {
                    { onAction(ScoringInitAction.OnBackPressed) }
                },
            ) {
                Content(
                    uiState = uiState,
                    onAction = onAction,
                )
            }
        }
    }
}

@Composable
private fun Content(
    uiState: ScoringInitUiState,
    onAction: (ScoringInitAction) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .testTagAsId("ScoringInitScreenColumn")
            .fillMaxSize()
            .padding(LocalAppThemeV3.spacing.brandSpace400),
    ) {
        // Each keystroke is sent as OnIinValueChanged. The field shows uiState.iin, so the text
        // only changes once new state comes back.
        InputWidget(
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("ScoringInitScreenIinInputWidget"),
            label = stringResource(R.string.iin_label),
            value = uiState.iin,
            onValueChange = remember(onAction) {
                { value -> onAction(ScoringInitAction.OnIinValueChanged(value)) }
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            error = if (uiState.showIinError) {
                // The error is shown only while showIinError is true. Null leaves the field
                // without an error.
                stringResource(R.string.iin_error)
            } else {
                null
            },
        )
        // When policy is null an empty string is rendered, so the top padding still takes space.
        HtmlText(
            modifier = Modifier
                .padding(top = LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("ScoringInitScreenPrivacyPolicy"),
            text = uiState.policy?.toStringCompose() ?: "",
            style = LocalAppThemeV3.typography.bodyRegularSmall,
        )
        // Weight 1f takes all the spare height in the Column, which pushes the button to the
        // bottom.
        Spacer(modifier = Modifier.weight(1f))
        // Enabled purely from uiState.isButtonEnabled. Clicks send OnMainButtonClicked with no
        // argument, so the holder must use the IIN it already has in state.
        MainButton(
            text = stringResource(R.string.button_text_continue),
            enabled = uiState.isButtonEnabled,
            onClick = remember(onAction) {
                { onAction(ScoringInitAction.OnMainButtonClicked) }
            },
            modifier = Modifier
                .padding(
                    horizontal = 0.dp,
                    vertical = LocalAppThemeV3.spacing.brandSpace300,
                )
                .testTagAsId("ScoringInitScreenMainButton"),
        )
    }
}
