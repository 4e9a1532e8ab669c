/*
 * Draws the check-version screen as a full-width column with rounded top corners, showing a title,
 * a description and up to two buttons taken from CheckVersionUiState. Button clicks are not
 * handled here. Each click is turned into a CheckVersionAction and passed to onAction, so the
 * caller decides what it does. Test tags on the column, the texts and the buttons give UI tests
 * stable ids.
 */
@file:JvmName("CheckVersionScreenKt")

package kz.talrevia.check.version.impl.root.presentation.feature

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
internal fun CheckVersionScreen(
    uiState: CheckVersionUiState,
    onAction: (CheckVersionAction) -> Unit
) {
    // The padding comes after background, so the rounded fill covers the padded area and the
    // content sits inset from its edges.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .testTagAsId("CheckVersionScreen")
            .fillMaxWidth()
            .background(
                color = LocalAppTheme.colors.colorFillLight,
                shape = RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp
                )
            )
            .padding(horizontal = LocalAppTheme.spacing.paddingL)
            .padding(
                top = LocalAppTheme.spacing.paddingL,
                bottom = LocalAppTheme.spacing.margin3XL
            )
    ) {
        // The title and description are always shown, and only the title gets vertical padding.
        Text(
            text = uiState. title,
            style = LocalAppTheme.typographies.brandH2,
            color = LocalAppTheme.colors.colorText,
            modifier = Modifier
                .testTagAsId("CheckVersionScreenTitle")
                .padding(vertical = LocalAppTheme.spacing.paddingM)
        )
        Text(
            text = uiState.description,
            style = LocalAppTheme.typographies.mediumRegular,
            color = LocalAppTheme.colors.colorTextSecondary,
            modifier = Modifier
                .testTagAsId("CheckVersionScreenDescription")
        )
        // This gap is always drawn, even when both button texts are null.
        Spacer(modifier = Modifier.height(LocalAppTheme.spacing.margin3XL))
        // A null primaryButtonText leaves out the primary button entirely.
        uiState.primaryButtonText?.let {
            MainButton(
                text = it,
                onClick = { onAction(CheckVersionAction.OnPrimaryButtonClicked) },
                modifier = Modifier.testTagAsId("CheckVersionScreenPrimaryButton")
            )
        }
        // When primaryButtonText is null but this text is not, the secondary button and its small
        // spacer come directly under the larger gap.
        uiState.secondaryButtonText?.let {
            // The spacer sits inside the let, so this small gap appears only when the secondary
            // button does.
            Spacer(modifier = Modifier.height(LocalAppTheme.spacing.marginS))
            MainButton(
                text = it,
                onClick = { onAction(CheckVersionAction.OnSecondaryButtonClicked) },
                type = MainButtonType.Secondary,
                modifier = Modifier.testTagAsId("CheckVersionScreenSecondaryButton")
            )
        }
    }
}

@Preview
@Composable
private fun CheckVersionScreenPreview() {
    AppTheme {

    }
}
