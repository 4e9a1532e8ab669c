/*
 * Builds a stateless panel that asks the user to turn on biometric unlock. It shows an icon, a
 * title, a subtitle and two buttons, and only the top corners are rounded. Each button tap becomes
 * a BiometricPermissionAction passed to onAction, and the caller decides what happens next. Two
 * previews render the same panel under two app themes.
 */
package kz.zalvafen.pincode.impl.presentation.screen.biometric

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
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
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.pincode.impl.R
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

@Composable
fun BiometricPermissionScreen(
    onAction: (BiometricPermissionAction) -> Unit,
) {
    // The background comes before the padding in this chain, so the rounded colored shape fills
    // the whole panel, padding included; putting padding first would leave an uncolored margin.
    val modifier = Modifier
        .testTagAsId("BiometricAuthenticationSuggestionScreen")
        .fillMaxWidth()
        .background(
            color = LocalAppThemeV3.color.backgroundBaseConstant,
            shape = RoundedCornerShape(
                topStart = 12.dp,
                topEnd = 12.dp,
            ),
        )
        .padding(
            top = LocalAppThemeV3.spacing.brandSpace400,
            bottom = LocalAppThemeV3.spacing.brandSpace200,
        )

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This gap adds to the brandSpace400 top padding, so the icon starts brandSpace400 plus
        // brandSpace600 below the panel's top edge.
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace600))

        // A null contentDescription marks the icon as decorative for accessibility services, and
        // the title text carries the meaning; testTagAsId tags here and below let UI tests find
        // each element.
        Icon(
            painter = painterResource(R.drawable.ic_touch_id),
            contentDescription = null,
            modifier = Modifier
                .size(64.dp)
                .testTagAsId("fingerPrintPermissionIcon"),
            tint = LocalAppThemeV3.color.brandColorAccent,
        )

        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))

        Text(
            text = stringResource(R.string.pin_code_biometric_permission_title),
            modifier = Modifier
                .testTagAsId("fingerPrintPermissionTextTitle")
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace300,
                ),
            style = LocalAppThemeV3.typography.titleBrandMedium,
        )

        // Only the subtitle sets TextAlign.Center; the Column centers each child box, but it does
        // not center the wrapped lines inside the title.
        Text(
            text = stringResource(R.string.pin_code_biometric_permission_subtitle),
            modifier = Modifier
                .testTagAsId("fingerPrintPermissionTextDescription")
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            textAlign = TextAlign.Center,
            style = LocalAppThemeV3.typography.bodyRegularMedium,
        )

        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace600))

        // The primary button sends OnTurnOnButtonClick and the secondary sends
        // OnCancelButtonClick; BiometricPermissionViewModel turns these into true and false
        // results.
        GroupButton(
            primaryButton = GroupButtonItem(
                text = stringResource(R.string.pin_code_biometric_permission_enable),
                onClick = { onAction(BiometricPermissionAction.OnTurnOnButtonClick) },
            ),
            secondaryButton = GroupButtonItem(
                text = stringResource(R.string.pin_code_biometric_permission_skip),
                onClick = { onAction(BiometricPermissionAction.OnCancelButtonClick) },
            ),
            modifier = Modifier.testTagAsId("BiometricAuthenticationSuggestionGroupButton"),
        )
    }
}

/**
 * The previews pass a no-op onAction, so the buttons do nothing there.
 */
@Preview(showSystemUi = true)
@Composable
private fun TalreviaBiometricPermissionScreenPreview() {
    TalreviaAppThemeV3 {
        BiometricPermissionScreen(onAction = {})
    }
}

@Preview(showSystemUi = true)
@Composable
private fun Tele2BiometricPermissionScreenPreview() {
    Tele2AppThemeV3 {
        BiometricPermissionScreen(onAction = {})
    }
}
