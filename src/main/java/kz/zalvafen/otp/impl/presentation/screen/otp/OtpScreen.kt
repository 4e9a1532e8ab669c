/*
 * Renders a one-time-code entry screen from an OtpUiState and sends every user intent back through
 * a single onAction callback as OtpAction values. It keeps no state of its own beyond scroll,
 * snackbar and animation state. OtpScreen wraps the screen in a scaffold with a toolbar and lets
 * the LCE widget decide whether a spinner or Content is shown. Content lays out the message, the
 * code field, the resend controls and an optional password button. OtpTextField draws the caller's
 * otp string as a row of OtpCharWidget cells, one per expected digit, and each keystroke goes out
 * as OnOtpChanged and comes back in uiState.otp.
 */
package kz.zalvafen.otp.impl.presentation.screen.otp

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.otp.impl.R
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

@Composable
internal fun OtpScreen(
    uiState: OtpUiState,
    onAction: (OtpAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // System back and the toolbar back arrow both send OnBackPressed, so leaving the screen is
    // handled in one place by whoever receives the action.
    BackHandler {
        onAction(OtpAction.OnBackPressed)
    }
    // The scaffold state is built around the passed snackbarHostState, so a caller that supplies
    // its own host can show snackbars on this screen.
    val scaffoldState: ScaffoldState =
        rememberScaffoldState(
            snackbarHostState = snackbarHostState,
        )
    SnackbarScaffold(
        scaffoldState = scaffoldState,
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.otp_title),
                modifier =
                    Modifier
                        .testTagAsId("OtpScreenToolbarWidget")
                        .fillMaxWidth(),
                onBackClick = { onAction(OtpAction.OnBackPressed) },
                elevation = 0.dp,
                backgroundColor = Color.Transparent,
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .testTagAsId("OtpScreenLCEStateWidget")
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart,
        ) {
            // Which lambda is shown depends on uiState.lceState; the progress indicator is passed
            // as the second argument and Content as the trailing content lambda.
            LCEStateWidget(
                uiState.lceState,
                { CircularProgressIndicator() },
            ) {
                Content(uiState, onAction)
            }
        }
    }
}

@Composable
private fun Content(
    uiState: OtpUiState,
    onAction: (OtpAction) -> Unit,
) {
    // Padding comes after verticalScroll in the chain, so the 90 dp top gap and the side padding
    // belong to the scrolled content and move with it.
    Column(
        modifier = Modifier
            .testTagAsId("OtpScreenContent")
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .padding(top = 90.dp)
            .padding(bottom = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace800),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = uiState.message,
            modifier = Modifier.testTagAsId("OtpScreenMessage").fillMaxWidth(),
            color = LocalAppThemeV3.color.textBaseSecondary,
            textAlign = TextAlign.Center,
            style = LocalAppThemeV3.typography.bodyRegularMedium,
        )

        // The completeness flag from the field is dropped here and only the text is forwarded, so
        // any action on a full code must be decided by whoever handles OnOtpChanged.
        OtpTextField(
            otp = uiState.otp,
            otpLength = uiState.otpLength,
            modifier = Modifier.testTagAsId("OtpScreenTextField"),
            error = uiState.isError,
            enabled = uiState.isOtpTextFieldEnabled,
            onOtpChanged = { otp, _ ->
                onAction(OtpAction.OnOtpChanged(otp))
            },
        )

        // While the button is loading, the spinner takes the place of both the resend button and
        // the countdown text.
        if (uiState.isButtonLoading) {
            CircularProgressIndicator(
                modifier = Modifier
                    .testTagAsId("OtpResultLoading")
                    .size(LocalAppThemeV3.sizing.brandSize500)
                    .padding(top = LocalAppThemeV3.spacing.brandSpace300),
                color = LocalAppThemeV3.color.resultStateIconLoading,
                strokeWidth = LocalAppThemeV3.borderWidth.brandBorderWidth050,
            )
        } else {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
            ) {
                // Resend can be tapped only once isCountDownEnded is true; until then the button
                // is disabled and the countdown text below is shown, animating out when the
                // countdown ends.
                SmallButton(
                    text = stringResource(R.string.otp_get_new_code),
                    onClick = { onAction(OtpAction.OnNewOtpClicked) },
                    modifier = Modifier.testTagAsId("OtpScreenGetNewOtpTextButton"),
                    type = SmallButtonType.Text,
                    enabled = uiState.isCountDownEnded,
                )

                AnimatedVisibility(
                    visible = !uiState.isCountDownEnded,
                ) {
                    Text(
                        text = uiState.resendTimerText,
                        modifier = Modifier.testTagAsId("OtpScreenCountDownText"),
                        color = LocalAppThemeV3.color.smallButtonLinkTextDisabled,
                        style = LocalAppThemeV3.typography.bodyAccentMedium,
                    )
                }
            }
        }

        // The password entry sits after a weighted spacer and is shown only when the state sets
        // isEnterByPasswordVisible.
        if (uiState.isEnterByPasswordVisible) {
            Spacer(modifier = Modifier.weight(1f))
            SmallButton(
                text = stringResource(R.string.otp_enter_by_password),
                onClick = { onAction(OtpAction.OnEnterPasswordButtonClicked) },
                modifier = Modifier
                    .testTagAsId("OtpScreenEnterPasswordButton")
                    .align(Alignment.CenterHorizontally),
                type = SmallButtonType.Text,
            )
        }
    }
}

@Composable
private fun OtpTextField(
    otp: String,
    otpLength: Int,
    modifier: Modifier = Modifier,
    error: Boolean = false,
    enabled: Boolean = true,
    onOtpChanged: (String, Boolean) -> Unit,
) {
    // The value is rebuilt from otp on every recomposition with the selection at the end, so the
    // caret always sits after the last digit and edits happen only at the end; the decoration
    // lambda never places the inner text field, so digits appear only through the cells.
    BasicTextField(
        value = TextFieldValue(text = otp, selection = TextRange(otp.length)),
        onValueChange = {
            // Input longer than the code is ignored
            if (it.text.length <= otpLength) {
                // The second argument is true only when the code is complete: with otpLength 4 and
                // otp "12", typing 3 sends ("123", false), then typing 4 sends ("1234", true),
                // while any change producing five characters sends nothing and the field keeps its
                // last value.
                onOtpChanged(it.text, it.text.length == otpLength)
            }
        },
        modifier = modifier.testTagAsId("OtpWidgetTextField").fillMaxWidth(),
        enabled = enabled,
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Send,
        ),
    ) {
        // Codes longer than four digits use the smaller gap brandSpace200, so a six-cell row is
        // narrower than it would be with brandSpace300; four or fewer cells use brandSpace300.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                space = if (otpLength > 4) {
                    LocalAppThemeV3.spacing.brandSpace200
                } else {
                    LocalAppThemeV3.spacing.brandSpace300
                },
                alignment = Alignment.CenterHorizontally,
            ),
            verticalAlignment = Alignment.Top,
        ) {
            // The focused cell is the first empty one: with otp "12" and six cells, index 2 shows
            // the cursor; once otp fills every cell no index equals its length, so no cursor is
            // drawn.
            repeat(otpLength) { index ->
                val isFocused = index == otp.length
                OtpCharWidget(
                    index = index,
                    otp = otp,
                    error = error,
                    showCursor = isFocused,
                )
            }
        }
    }
}

@Composable
private fun OtpCharWidget(
    index: Int,
    otp: String,
    error: Boolean,
    showCursor: Boolean,
) {
    // An empty string marks a cell past the end of the typed code; keying on index and otp
    // recomputes it whenever the code changes.
    val char = remember(index, otp) { otp.getOrNull(index)?.toString() ?: "" }
    // Error takes precedence, so filled cells also turn to the negative colour; otherwise a filled
    // cell gets the accent colour and an empty one the secondary border.
    val borderColor = when {
        error -> LocalAppThemeV3.color.borderNegativeDefault
        char.isNotEmpty() -> LocalAppThemeV3.color.borderAccentDefault
        else -> LocalAppThemeV3.color.borderBaseSecondary
    }
    // The divider colour fades between these states instead of switching at once.
    val borderColorAnimated by animateColorAsState(
        targetValue = borderColor,
        label = String.empty,
    )
    val infiniteTransition = rememberInfiniteTransition(label = String.empty)
    // Alpha runs from 1 to 0 over 500 ms and then back, giving the cursor a blink with a full
    // on-off cycle of one second.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec =
            infiniteRepeatable(
                animation = tween(durationMillis = 500),
                repeatMode = RepeatMode.Reverse,
            ),
        label = String.empty,
    )
    // Each cell has a fixed size of 48 by 52 dp; the weighted Box takes whatever height remains
    // after the spacer and the 2 dp divider.
    Column(
        modifier = Modifier
            .testTagAsId("OtpCharWidgetColumn")
            .size(
                width = 48.dp,
                height = 52.dp,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            // A typed digit hides the cursor; the cursor appears only in an empty cell that is
            // also the focused one.
            if (char.isNotEmpty()) {
                Text(
                    text = char,
                    modifier = Modifier.testTagAsId("OtpCharWidgetText"),
                    color = LocalAppThemeV3.color.textBaseDefault,
                    textAlign = TextAlign.Center,
                    style = LocalAppThemeV3.typography.titleBrandMedium,
                )
            } else if (showCursor) {
                Box(
                    modifier = Modifier
                        .testTagAsId("OtpCharWidgetTextCursor")
                        .width(2.dp)
                        .height(24.dp)
                        .alpha(alpha)
                        .background(LocalAppThemeV3.color.borderAccentDefault),
                )
            }
        }
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace050))
        DividerWidget(
            modifier = Modifier.testTagAsId("OtpCharWidgetDivider").fillMaxWidth(),
            color = borderColorAnimated,
            thickness = 2.dp,
        )
    }
}

@Preview
@Composable
private fun OtpScreenPreview() {
    Tele2AppThemeV3 {
    }
}
