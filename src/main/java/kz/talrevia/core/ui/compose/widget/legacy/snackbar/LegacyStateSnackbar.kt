/*
 * Draws a full-width snackbar row with a tinted icon and a column holding a title and, when given,
 * a smaller description. The SnackbarType supplies the icon drawable and the background color.
 * Spacing, corner radius and text colors are read from LocalAppTheme, and the preview wraps the
 * composable in AppTheme to provide them.
 */
package kz.talrevia.core.ui.compose.widget.legacy.snackbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.talrevia.core.ui.compose.theme.LegacyAppTheme
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.extension.shadow

@Composable
fun LegacyStateSnackbar(
    title: String,
    type: SnackbarType,
    modifier: Modifier = Modifier,
    description: String? = null
) {
    // Modifier order matters: the caller's modifier comes first, and shadow and background are
    // applied before padding, so the rounded background also covers the padded area while the
    // padding insets only the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .shadow()
            .background(
                type.bgColor(),
                RoundedCornerShape(
                    LocalAppTheme.borderRadius.borderRadiusM
                )
            )
            .padding(
                LocalAppTheme.spacing.paddingL
            ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(LocalAppTheme.spacing.marginM)
    ) {
        // The icon is fixed at 24 dp and tinted with the light icon color, so the drawable's own
        // colors are replaced.
        IconWidget(
            painter = painterResource(type.iconRes),
            background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(LocalAppTheme.colors.colorIconLight)
        )
        // weight(1f) gives the text column all the width left after the icon and the spacing, so
        // long text wraps instead of pushing the icon aside.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = title,
                color = LocalAppTheme.colors.colorTextLight,
                style = LegacyAppTheme.legacyTypographies.talreviaProMedium.copy(fontSize = 20.sp)
            )
            // A null description drops both the 4 dp spacer and the second text, so a title-only
            // snackbar has no trailing gap.
            if (description != null) {
                Spacer(modifier = Modifier.size(4.dp))
                Text(
                    text = description,
                    color = LocalAppTheme.colors.colorTextLight,
                    style = LegacyAppTheme.legacyTypographies.talreviaProMedium.copy(fontSize = 14.sp)
                )
            }
        }
    }
}

@Preview
@Composable
fun LegacyStateSnackbarPreview() {
    AppTheme {
        LegacyStateSnackbar(
            title = "Настройки успешно сохранены",
            type = SnackbarType.Success
        )
    }
}
