/*
 * Renders a one-time-code confirmation screen as a stateless composable. Every user event (back,
 * typing, resend request) leaves through the single onAction callback, and the screen redraws only
 * from the OrderOtpUiState it is given. OrderOtpScreen wraps everything in a snackbar scaffold
 * with a toolbar and lets LCEStateWidget pick what to show for uiState.state, with Content drawing
 * the normal layout. One flag, isCountDownFinished, drives both the resend link and the countdown:
 * while it is false the countdown is visible and the link is grey and not clickable, and once it
 * is true the countdown hides and the link becomes clickable in link colour.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.order.otp

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.compose.widget.OtpTextField
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
fun OrderOtpScreen(
    uiState: OrderOtpUiState,
    onAction: (OrderOtpAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember(::SnackbarHostState)
) {
    // System back sends the same action as the toolbar arrow, so whoever handles onAction decides
    // navigation for both.
    BackHandler {
        onAction(OrderOtpAction.OnBackButtonClicked)
    }
    // The snackbar host defaults to a remembered instance but can be passed in, so a caller can
    // show messages on it. The state widget's own button sends OnSendNewOtpButtonClicked, the same
    // action as the resend link in Content.
    SnackbarScaffold(
        modifier = Modifier.testTagAsId("OrderOtpScreenScaffold"),
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.mfs_otp_validation),
                modifier = Modifier.testTagAsId("OrderOtpScreenToolbarWidget"),
                onBackClick = {
                    onAction(OrderOtpAction.OnBackButtonClicked)
                },
                elevation = 0.dp
            )
        }
    ) { _ ->
        LCEStateWidget(
            state = uiState.state,
            onButtonClick = {
                onAction(OrderOtpAction.OnSendNewOtpButtonClicked)
            },
            content = {
                Content(
                    text = uiState.message,
                    otp = uiState.otp,
                    otpCharCount = uiState.otpCharCount,
                    isOtpError = uiState.isOtpError,
                    isSendNewOtpVisible = uiState.isCountDownFinished,
                    countDownFormatted = uiState.countDownFormatted,
                    onAction = onAction
                )
            }
        )
    }
}

/**
 * Content receives isCountDownFinished as isSendNewOtpVisible and keeps no state of its own.
 */
@Composable
private fun Content(
    text: ResourceText,
    otp: String,
    otpCharCount: Int,
    isOtpError: Boolean,
    isSendNewOtpVisible: Boolean,
    countDownFormatted: String,
    onAction: (OrderOtpAction) -> Unit
) {
    // When the flag flips, the colour animates between tertiary and link, so the resend text fades
    // into its clickable look instead of jumping.
    val textColor = animateColorAsState(
        targetValue = if (isSendNewOtpVisible) {
            LocalAppTheme.colors.colorTextLink
        } else {
            LocalAppTheme.colors.colorTextTertiary
        },
        label = "sendOtpTextColorLabel"
    )
    Column(
        modifier = Modifier
            .testTagAsId("OrderOtpScreenContent")
            .fillMaxWidth()
            .padding(horizontal = LocalAppTheme.spacing.paddingL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The message is a ResourceText, resolved to a string here during composition.
        Text(
            text = text.toStringCompose(),
            modifier = Modifier
                .testTagAsId(tag = "OrderOtpScreenTextMessage")
                .padding(top = LocalAppTheme.spacing.paddingL),
            color = LocalAppTheme.colors.colorTextSecondary,
            textAlign = TextAlign.Center,
            style = LocalAppTheme.typographies.mediumRegular
        )
        Spacer(modifier = Modifier.height(LocalAppTheme.sizing.size2XL))
        // The field shows uiState.otp, and each edit forwards only the text in OnOtpChanged. A
        // typed character therefore appears only after the handler puts it back into the state.
        OtpTextField(
            modifier = Modifier.testTagAsId("OrderOtpScreenOtpTextField"),
            otpText = otp,
            otpLength = otpCharCount,
            onValueChange = { onAction(OrderOtpAction.OnOtpChanged(it.text)) },
            isError = isOtpError
        )
        // Clicks are enabled only after the countdown has finished. The text itself is always laid
        // out, and only its colour and clickability change.
        val modifier = Modifier
            .testTagAsId(tag = "OrderOtpScreenTextSendOtp")
            .padding(top = LocalAppTheme.spacing.paddingXL)
            .clickableRipple(
                enabled = isSendNewOtpVisible,
                onClick = { onAction(OrderOtpAction.OnSendNewOtpButtonClicked) }
            )
        Text(
            text = stringResource(R.string.mfs_send_new_otp),
            modifier = modifier,
            color = textColor.value,
            style = LocalAppTheme.typographies.smallMedium
        )
        // The countdown is shown only while the flag is false, and AnimatedVisibility animates it
        // out when the flag turns true.
        AnimatedVisibility(visible = !isSendNewOtpVisible) {
            Text(
                text = countDownFormatted,
                modifier = Modifier.testTagAsId(tag = "OrderOtpScreenTextCountDown"),
                color = LocalAppTheme.colors.colorTextTertiary,
                style = LocalAppTheme.typographies.smallMedium
            )
        }
    }
}

/**
 * Preview of the full screen with mockUiState inside one app theme.
 */
@Preview
@Composable
private fun OrderOtpScreenPreviewTele2() {
    Tele2AppTheme {
        OrderOtpScreen(
            uiState = mockUiState(),
            onAction = {}
        )
    }
}

/**
 * Same preview inside the other app theme, for side-by-side comparison.
 */
@Preview
@Composable
private fun OrderOtpScreenPreviewTalrevia() {
    TalreviaAppTheme {
        OrderOtpScreen(
            uiState = mockUiState(),
            onAction = {}
        )
    }
}

/**
 * Sample state for previews: content state, four of six code characters entered and 73 seconds of
 * countdown. Fields not passed here are left to OrderOtpUiState.
 */
internal fun mockUiState() = OrderOtpUiState(
    state = LCEState.Content,
    message = ResourceText.String(value = "Отправили код на +7 (700) 000 00 00"),
    otp = "1234",
    otpCharCount = 6,
    countDownInSeconds = 73
)
