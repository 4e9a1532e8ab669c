/*
 * Renders a phone number entry step: a toolbar, a snackbar host and a body that switches between a
 * shimmer placeholder, the entry form and an error view with a refresh button. Every user intent,
 * including back, text edits and the primary click, leaves as a RouterMsisdnEnteringAction through
 * onAction. The only local state is a focus flag. The field shows uiState.msisdnValue, so the
 * caller must fold OnMsisdnChange back into a new uiState, or typed text will never appear.
 */
package kz.zalvafen.fmc.router.impl.presentation.screen.msisdn

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.transformation.MaskVisualTransformation
import kz.zalvafen.fmc.router.impl.domain.model.EntranceButton
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Stateless entry point. The snackbarHostState defaults to a remembered instance, so a caller that
 * wants to show messages must pass in and keep its own.
 */
@Composable
fun RouterMsisdnEnteringScreen(
    uiState: RouterMsisdnEnteringUiState,
    onAction: (action: RouterMsisdnEnteringAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {

    // Sends system back through the same OnBackClick action as the toolbar arrow, so both paths
    // are handled in one place by onAction.
    BackHandler { onAction(RouterMsisdnEnteringAction.OnBackClick) }

    SnackbarScaffold(
        modifier = Modifier.fillMaxSize(),
        scaffoldState = rememberScaffoldState(
            snackbarHostState = snackbarHostState
        ),
        topBar = {
            ToolbarWidget(
                modifier = Modifier.testTagAsId("RouterMsisdnEnteringScreenToolbar"),
                title = uiState.title,
                onBackClick = { onAction(RouterMsisdnEnteringAction.OnBackClick) },
                elevation = 0.dp
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier.padding(paddingValues),
                contentAlignment = Alignment.TopStart
            ) {
                // Chooses loading, content or error from uiState.lceState. The error view's button
                // is the only place that sends OnRefreshPage.
                LCEStateWidget(
                    state = uiState.lceState,
                    loadingContent = { RouterMsisdnEnteringLoading() },
                    onButtonClick = { onAction(RouterMsisdnEnteringAction.OnRefreshPage) },
                    content = { RouterMsisdnEnteringContent(uiState, onAction) }
                )
            }
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
    )
}

/**
 * Placeholder for the loading state: two full-width 56dp shimmer bars, kept brandSpace400 apart
 * and inset by the same horizontal spacing.
 */
@Composable
internal fun RouterMsisdnEnteringLoading(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .testTagAsId("RouterMsisdnEnteringLoadingColumn")
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400)
    ) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .shimmerEffect()
        )

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .shimmerEffect()
        )
    }
}

/**
 * Form body. Both the IME Done key and the button hide the soft keyboard before sending
 * OnPrimaryClick, so the two submit paths behave the same.
 */
@Composable
private fun RouterMsisdnEnteringContent(
    state: RouterMsisdnEnteringUiState,
    onAction: (action: RouterMsisdnEnteringAction) -> Unit,
    modifier: Modifier = Modifier
) {

    // May be null when no keyboard controller is available; the safe calls below then skip hiding
    // and still send the action.
    val localSoftwareKeyboardController = LocalSoftwareKeyboardController.current
    // Remembered per composition and written only by onFocusChanged. Its value is handed to
    // MaskVisualTransformation, so the masked rendering can depend on whether the field has focus.
    val isTextFieldFocused = remember { mutableStateOf(false) }

    // May be null. In that case the button label becomes an empty string, and both submit paths
    // send EntranceButton.Action.UNKNOWN.
    val primaryButton = state.primaryButton

    Column(
        modifier = modifier
            .testTagAsId("RouterMsisdnEnteringContentColumn")
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The mask works only visually. onValueChange forwards the raw text unfiltered, so any
        // limit on length or characters has to be enforced by whoever handles OnMsisdnChange.
        InputWidget(
            modifier = Modifier.testTagAsId("RouterMsisdnEnteringTextFieldInput"),
            value = state.msisdnValue,
            label = state.label,
            onValueChange = { newValue: String -> onAction(RouterMsisdnEnteringAction.OnMsisdnChange(newValue)) },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    localSoftwareKeyboardController?.hide()
                    onAction(
                        RouterMsisdnEnteringAction.OnPrimaryClick(
                            primaryButton?.action ?: EntranceButton.Action.UNKNOWN
                        )
                    )
                }
            ),
            visualTransformation = MaskVisualTransformation(
                mask = PHONE_TEXT_FIELD_MASK,
                color = LocalAppThemeV3.color.textBaseDefault,
                prefix = PHONE_TEXT_FIELD_PREFIX,
                hint = PHONE_TEXT_FIELD_HINT,
                isFocused = isTextFieldFocused.value,
                showMaskWhenEmpty = false,
            ),
            description = state.description,
            fieldModifier = Modifier
                .testTagAsId("RouterMsisdnEnteringTextField")
                .fillMaxWidth()
                .onFocusChanged { focusState ->
                    isTextFieldFocused.value = focusState.hasFocus
                }
        )

        // The spinner comes from state.isLoadingPrimaryButton. Clicks are not blocked here while
        // loading; that depends on MainButton.
        MainButton(
            modifier = Modifier
                .testTagAsId("RouterMsisdnEnteringPrimaryButton")
                .padding(vertical = LocalAppThemeV3.spacing.brandSpace400),
            text = primaryButton?.text.orEmpty(),
            type = MainButtonType.Primary,
            isLoading = state.isLoadingPrimaryButton,
            onClick = {
                localSoftwareKeyboardController?.hide()
                onAction(
                    RouterMsisdnEnteringAction.OnPrimaryClick(
                        primaryButton?.action ?: EntranceButton.Action.UNKNOWN
                    )
                )
            }
        )
    }
}

@Composable
@Preview
private fun RouterMsisdnEnteringScreenPreview() {
    TalreviaAppThemeV3 {
    }
}

/**
 * Ten # slots in groups of 3, 3, 2 and 2, separated by spaces. A full number therefore holds ten
 * digits after the prefix.
 */
private const val PHONE_TEXT_FIELD_MASK = "### ### ## ##"
/**
 * Shown before the digits; it is not part of msisdnValue, which only ever holds what onValueChange
 * delivered.
 */
private const val PHONE_TEXT_FIELD_PREFIX = "+7 "
/**
 * A single Char, not a String, passed to the transformation as its hint.
 */
private const val PHONE_TEXT_FIELD_HINT = '_'
