/*
 * Draws a full-width, centred caption marking where new messages begin, with its spacing, fill,
 * text colour and type style read from the current app theme. Modifier order shapes it: the outer
 * vertical padding leaves a transparent gap around the filled band, and the inner padding spaces
 * the text inside that band. The preview supplies a theme so LocalAppTheme.current has values to
 * read.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.messages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.push.notification.R
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
internal fun NewMessagesDivider() {
    // Padding before background gives paddingS of clear space above and below, and padding after
    // it gives paddingXS inside the fill; swapping them changes how tall the coloured band looks.
    Text(
        modifier = Modifier
            .testTagAsId("NewMessagesDivider")
            .padding(vertical = LocalAppTheme.current.spacing.paddingS)
            .background(LocalAppTheme.current.colors.colorFillLight)
            .padding(vertical = LocalAppTheme.current.spacing.paddingXS)
            .fillMaxWidth(),
        text = stringResource(R.string.push_notifications_new_messages),
        color = LocalAppTheme.current.colors.colorTextTertiary,
        textAlign = TextAlign.Center,
        style = LocalAppTheme.current.typographies.xSmallRegular,
    )
}

/**
 * Without the theme wrapper, the theme lookups in the divider would have no provided values in the
 * preview.
 */
@Preview
@Composable
private fun NewMessagesDividerPreview() {
    Tele2AppTheme {
        NewMessagesDivider()
    }
}
