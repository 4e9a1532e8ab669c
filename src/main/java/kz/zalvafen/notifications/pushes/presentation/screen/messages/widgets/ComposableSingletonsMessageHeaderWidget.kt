/*
 * Builds a composable lambda that renders three MessageHeaderType variants, one
 * MessageHeaderWidget each, in a Column on a plain white background. Each header is separated by a
 * paddingL spacer taken from LocalAppTheme.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.messages.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.notifications.pushes.domain.model.StatusColor
import kz.zalvafen.notifications.pushes.presentation.model.MessageHeaderType

internal object `ComposableSingletons$MessageHeaderWidgetKt` {
    // Preview of every header type
    internal val messageHeadersPreview: @Composable () -> Unit = {
        val noHeader = MessageHeaderType.NoHeader(
            timeStamp = "00:00"
        )
        val defaultHeader = MessageHeaderType.DefaultHeader(
            timeStamp = "00:00",
            text = "Lorem Ipsum"
        )
        val coloredHeader = MessageHeaderType.ColoredHeader(
            timeStamp = "00:00",
            color = StatusColor.YELLOW,
            text = "Lorem Ipsum"
        )
        Column(
            modifier = Modifier.background(Color.White)
        ) {
            // The samples add one field at a time. NoHeader carries only the "00:00" timestamp,
            // DefaultHeader adds text, and ColoredHeader also adds StatusColor.YELLOW.
            MessageHeaderWidget(noHeader)
            Spacer(modifier = Modifier.height(LocalAppTheme.spacing.paddingL))
            MessageHeaderWidget(defaultHeader)
            Spacer(modifier = Modifier.height(LocalAppTheme.spacing.paddingL))
            MessageHeaderWidget(coloredHeader)
            // A spacer also follows the last header, so the column ends with paddingL of white
            // space.
            Spacer(modifier = Modifier.height(LocalAppTheme.spacing.paddingL))
        }
    }
}
