/*
 * Lays out an empty-state block as a centred column. Each optional part adds a spacer before
 * itself, except the icon, which adds one after, so a missing part leaves no gap. The button's
 * label, action and style arrive together in one EmptyStateBtnData, and the title, subtitle and
 * button carry test tags for UI tests.
 */
package kz.zalvafen.core.ui.compose.widget.state.empty

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * What a screen or list shows when it has nothing: an optional icon, a title, an optional
 * subtitle and an optional button, centred one under another.
 */
@Composable
fun EmptyState(
    title: String,
    subtitle: String? = null,
    modifier: Modifier = Modifier,
    icon: (@Composable () -> Unit)? = null,
    buttonData: EmptyStateBtnData? = null,
) {
    // fillMaxWidth and padding follow the caller's modifier, so the padding sits inside any size
    // the caller sets; Arrangement.Center only matters when the column gets more height than its
    // content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace600,
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The spacer comes after the icon, so without an icon the title starts right at the top
        // padding.
        if (icon != null) {
            icon()
            Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
        }

        Text(
            text = title,
            modifier = Modifier.testTagAsId("emptyStateTitle"),
            color = LocalAppThemeV3.color.emptyStateTextTitle,
            textAlign = TextAlign.Center,
            style = LocalAppThemeV3.typography.titleBrandSmall,
        )

        // An empty subtitle counts as missing, so neither the text nor its brandSpace200 spacer is
        // drawn.
        if (!subtitle.isNullOrEmpty()) {
            Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
            Text(
                text = subtitle,
                modifier = Modifier.testTagAsId("emptyStateSubtitle"),
                color = LocalAppThemeV3.color.emptyStateTextSubTitle,
                textAlign = TextAlign.Center,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
            )
        }

        // The button gets the brandSpace600 gap, the largest used here, which sets it apart from
        // the texts above.
        if (buttonData != null) {
            Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace600))
            MainButton(
                text = buttonData.text,
                onClick = buttonData.onClick,
                modifier = Modifier.testTagAsId("emptyStateButton"),
                type = buttonData.type,
            )
        }
    }
}
