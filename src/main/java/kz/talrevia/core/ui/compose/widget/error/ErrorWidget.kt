/*
 * Renders an ErrorInfo as a column with a ResultState block built from its image, title and
 * description, followed by a MainButton that calls onActionClick. The preview wraps the widget in
 * AppTheme, which supplies the LocalAppTheme that both paddings read.
 */
package kz.talrevia.core.ui.compose.widget.error

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import java.io.IOException

import kz.talrevia.core.ui.R
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.lce.painter
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.state.result.ResultState

/**
 * The caller's modifier applies only to the outer Column. The button's padding does not depend on
 * it.
 */
@Composable
fun ErrorWidget(
    errorInfo: ErrorInfo,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Vertical centring only shows when the modifier gives the Column more height than its
    // content. Children stay start-aligned horizontally.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        // painter() and toStringCompose() run during composition, each time ErrorWidget
        // recomposes.
        ResultState(
            painter = errorInfo.image.painter(),
            title = errorInfo.title.toStringCompose(),
            description = errorInfo.description.toStringCompose()
        )

        // This starts a fresh Modifier, so the theme's paddingL inset applies regardless of what
        // the caller passes.
        MainButton(
            text = errorInfo.actionButtonText.toStringCompose(),
            modifier = Modifier.padding(LocalAppTheme.current.spacing.paddingL),
            onClick = onActionClick
        )
    }
}

/**
 * The preview fills the screen and adds paddingL, so the Column is taller than its content and the
 * centring is visible.
 */
@Preview
@Composable
fun ErrorWidgetPreview() {
    // AppTheme wraps the widget so that LocalAppTheme.current resolves here and inside
    // ErrorWidget.
    AppTheme {
        ErrorWidget(
            errorInfo = ErrorInfo(
                image = ResourceImage.Res(R.drawable.ic_mobile_data_low),
                title = ResourceText.String("Похоже, нет интернета"),
                description = ResourceText.String("Проверьте подключение к Wi-Fi\nили к сотовым данным"),
                actionButtonText = ResourceText.String("Обновить"),
                throwable = IOException()
            ),
            onActionClick = {},
            modifier = Modifier
                .fillMaxSize()
                .padding(LocalAppTheme.current.spacing.paddingL)
        )
    }
}
