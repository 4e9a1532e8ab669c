/*
 * Shows a single timestamp string as a centred, full-width caption line. It uses the theme's
 * extra-small regular type, tertiary text colour and a small vertical padding. A preview renders
 * it inside the Tele2 theme.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.messages.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
@Suppress("FunctionName",)
internal fun TimeStampWidget(
    timeStamp: String,
)
{
    // The string is displayed exactly as passed, with no parsing or formatting, so the caller
    // decides the date format.
    Text(
        text = timeStamp,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = LocalAppTheme.spacing.paddingS,
            )
            .testTagAsId("TimeStampText"),
        style = LocalAppTheme.typographies.xSmallRegular,
        textAlign = TextAlign.Center,
        color = LocalAppTheme.colors.colorTextTertiary,
    )
}

@Preview
@Composable
private fun TimeStampPreview()
{
    Tele2AppTheme {
        TimeStampWidget(
            timeStamp = "2023-09-14 10:00",
        )
    }
}
