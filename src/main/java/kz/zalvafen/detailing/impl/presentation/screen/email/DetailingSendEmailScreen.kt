/*
 * Draws the send-email sheet from a DetailingSendEmailUiState and passes user input back through
 * onAction. Data flows one way: the title, subtitle, placeholder, button label and entered domain
 * all come from the state. Each text edit and the send tap become DetailingSendEmailAction values
 * for the caller to handle. The screen keeps none of the text or error state itself, so the caller
 * must supply updated state after each action.
 */
package kz.zalvafen.detailing.impl.presentation.screen.email

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.detailing.impl.R
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

@Composable
internal fun DetailingSendEmailScreen(
    uiState: DetailingSendEmailUiState,
    onAction: (DetailingSendEmailAction) -> Unit
) {
    // Only the top two corners are rounded, so the bottom edge stays square.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                shape = RoundedCornerShape(
                    topStart = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                    topEnd = LocalAppThemeV3.borderRadius.brandBorderRadius300
                ),
            )
            .testTagAsId("DetailingSendToNewEmailBottomSheet"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = uiState.title.toStringCompose(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace300,
                )
                .testTagAsId("DetailingEmailInputWidgetTitle"),
            style = LocalAppThemeV3.typography.titleBrandMedium
        )
        // Has no top padding because the title's vertical padding already spaces the two texts.
        Text(
            text = uiState.subtitle.toStringCompose(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                    bottom = LocalAppThemeV3.spacing.brandSpace400,
                )
                .testTagAsId("DetailingEmailInputWidgetSubtitle"),
            style = LocalAppThemeV3.typography.bodyRegularLarge,
            color = LocalAppThemeV3.color.textBaseSecondary
        )
        // Every keystroke is sent as OnDomainInputChanged; the field shows only what
        // uiState.domain holds.
        InputWidget(
            modifier = Modifier
                .testTagAsId("DetailingEmailInputWidget")
                .fillMaxWidth(),
            value = uiState.domain,
            label = uiState.placeholder.toStringCompose(),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default),
            error = if (uiState.isInputErrorStateVisible) {
                stringResource(R.string.detailing_new_email_bottomsheet_error_text)
            } else null,
            onValueChange = { onAction(DetailingSendEmailAction.OnDomainInputChanged(it)) },
            fieldModifier = Modifier.padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        )
        // Sending takes no arguments, so the caller must read the domain from its own state.
        MainButton(
            text = uiState.buttonName.toStringCompose(),
            onClick = { onAction(DetailingSendEmailAction.OnSendDetailingSendClicked) },
            modifier = Modifier
                .padding(LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("DetailingEmailMainButton"),
            enabled = uiState.domain.text.trim().isNotEmpty(),
        )
    }
}

/**
 * Uses the default DetailingSendEmailUiState and a no-op action handler inside the app theme,
 * which supplies the LocalAppThemeV3 values read above.
 */
@Preview(showSystemUi = false, showBackground = true)
@Composable
private fun DetailingSendEmailScreenPreview() {
    Tele2AppThemeV3 {
        DetailingSendEmailScreen(
            uiState = DetailingSendEmailUiState(),
            onAction = {}
        )
    }
}
