/*
 * Renders up to two stacked action buttons from nullable GroupButtonItem values, and draws nothing
 * when both are null. Each item that is present becomes a MainButton. The first uses its default
 * type and the second uses MainButtonType.Secondary, and each gets a fixed test tag.
 */
package kz.zalvafen.core.ui.compose.widget.button.group

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
fun GroupButton(
    primaryButton: GroupButtonItem?,
    secondaryButton: GroupButtonItem?,
    modifier: Modifier = Modifier
) {
    // Returning early emits no Column, so its padding takes no space when neither button exists.
    if (primaryButton == null && secondaryButton == null) {
        return
    }

    // Padding is brandSpace400 on start, top and end but brandSpace200 at the bottom; the same
    // brandSpace200 gap separates the two buttons.
    Column(
        modifier = modifier
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400,
                bottom = LocalAppThemeV3.spacing.brandSpace200
            ),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
        horizontalAlignment = Alignment.Start
    ) {
        // Primary is placed first, so it sits above secondary; a null item simply skips its
        // button.
        primaryButton?.let {
            MainButton(
                text = it.text,
                onClick = it.onClick,
                modifier = Modifier.testTagAsId("groupButtonPrimaryButton"),
                enabled = it.enabled,
                isLoading = it.isLoading,
            )
        }

        secondaryButton?.let {
            MainButton(
                text = it.text,
                onClick = it.onClick,
                modifier = Modifier.testTagAsId("groupButtonSecondaryButton"),
                enabled = it.enabled,
                isLoading = it.isLoading,
                type = MainButtonType.Secondary,
            )
        }
    }
}
