/*
 * Holds three composable lambdas as vals on one object, so every caller shares the same instance.
 * The first shows the loading widget. The second fills a column with the cancellation message: an
 * icon, a title and a subtitle. The third renders the main screen with a default state for
 * previews. Apart from resources and theme values, none of them read outside state.
 */
package kz.talrevia.resource.transfer.impl.presentation.screen.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kz.talrevia.resource.transfer.impl.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.ColoredIconSize
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.extension.testTagAsId

object ComposableSingletonsResourceTransferMainScreenKt {
    internal val loadingWidgetLambda: @Composable () -> Unit = {
        ResourceTransferLoadingWidget()
    }

    /**
     * The receiver is ColumnScope, so this must be called inside a Column. It stacks the icon, a
     * fixed 10.dp gap, the title, a theme-sized gap and the subtitle. The title and subtitle use
     * the same text style and differ only in their colour tokens.
     */
    internal val cancelInfoCardLambda: @Composable ColumnScope.() -> Unit = {
        IconWidget(
            painter = painterResource(R.drawable.group),
            background = IconBackground.Round(
                color = IconBackgroundColor.DEFAULT,
                size = ColoredIconSize.Large,
            ),
            modifier = Modifier.testTagAsId(tag = "CancelInfoSuccessIcon"),
        )
        Spacer(
            modifier = Modifier.height(height = 10.dp),
        )
        Text(
            text = stringResource(R.string.transfer_canceled_title),
            style = LocalAppThemeV3.typography.bodyRegularLarge,
            color = LocalAppThemeV3.color.dataContentTextTitle,
        )
        Spacer(
            modifier = Modifier.height(height = LocalAppThemeV3.spacing.brandSpace050),
        )
        Text(
            text = stringResource(R.string.transfer_canceled_subtitle),
            style = LocalAppThemeV3.typography.bodyRegularLarge,
            color = LocalAppThemeV3.color.dataContentTextSubTitle,
        )
    }

    /**
     * The onAction handler does nothing, so the preview discards every action the screen sends.
     */
    internal val previewLambda: @Composable () -> Unit = {
        val uiState = ResourceTransferMainUiState()
        ResourceTransferMainScreen(
            state = uiState,
            onAction = {},
        )
    }
}
