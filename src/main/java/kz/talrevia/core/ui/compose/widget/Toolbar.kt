/*
 * Draws a Material top app bar with a themed title, a navigation icon button that runs the
 * caller's click handler, and caller-supplied trailing actions on the theme's light fill
 * background. Its deprecation annotation makes Kotlin warn at each call and name ToolbarWidget.
 */
package kz.talrevia.core.ui.compose.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme

@Composable
@Deprecated("use kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget")
fun Toolbar(
    text: String,
    navigationIcon: ImageVector = Icons.Filled.ArrowBack,
    onNavigationIconClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {}
) {
    TopAppBar(
        title = {
            Text(
                text = text,
                color = LocalAppTheme.colors.colorText,
                style = LocalAppTheme.typographies.heading1Medium
            )
        },
        navigationIcon = {
            IconButton(onClick = onNavigationIconClick) {
                // The content description stays this fixed string even when a different
                // navigationIcon is passed, so screen readers announce every icon the same way.
                Icon(imageVector = navigationIcon, contentDescription = "pop back")
            }
        },
        actions = actions,
        backgroundColor = LocalAppTheme.colors.colorFillLight,
    )
}
