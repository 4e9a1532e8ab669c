/*
 * Provides two top-bar variants on the material TopAppBar, both using the theme background,
 * content colour and default elevation. The first takes a plain title and builds a back icon only
 * when a click handler exists, tinting that icon with contentColor. The second lets the caller
 * supply the whole title area and at most one trailing icon. In both, contentColor also becomes
 * the colour TopAppBar gives its slots, so action icons follow it unless they set their own
 * colour.
 */
package kz.zalvafen.core.ui.compose.widget.toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * The screen's top bar: a one-line title, a back (navigation) icon shown only when [onBackClick]
 * is set, and [actions] at the end.
 */
@Composable
fun ToolbarWidget(
    title: String?,
    modifier: Modifier = Modifier,
    onBackClick: (() -> Unit)? = null,
    navigationIcon: Painter = rememberVectorPainter(Icons.AutoMirrored.Filled.ArrowBack),
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = LocalAppThemeV3.color.backgroundBaseDefault,
    contentColor: Color = LocalAppThemeV3.color.iconBaseDefault,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
) {
    // A null title leaves the title slot empty rather than removing it, so the actions still sit
    // at the end of the bar.
    TopAppBar(
        title = {
            if (title != null) {
                // The title colour is fixed to the theme's text colour and does not follow
                // contentColor, unlike the back icon and the actions.
                Text(
                    text = title,
                    modifier = Modifier.testTagAsId("ToolbarWidgetTitle"),
                    color = LocalAppThemeV3.color.textBaseDefault,
                    style = LocalAppThemeV3.typography.titleBrandSmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        },
        modifier = modifier,
        navigationIcon = onBackClick?.let { onClick ->
            {
                // Mapping onBackClick this way gives TopAppBar a null navigation icon when there
                // is no handler, so the title moves to the start and the navigationIcon painter
                // goes unused.
                IconWidget(
                    painter = navigationIcon,
                    background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
                    modifier = Modifier.testTagAsId("ToolbarWidgetNavigationIcon"),
                    colorFilter = ColorFilter.tint(contentColor),
                    onClick = onClick,
                )
            }
        },
        actions = actions,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
    )
}

/**
 * The screen's top bar with its own title content (a search field, for example) and an optional
 * [rightIcon] at the end; no back icon.
 */
@Composable
fun ToolbarWidget(
    titleSlot: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    rightIcon: (@Composable () -> Unit)? = null,
    backgroundColor: Color = LocalAppThemeV3.color.backgroundBaseDefault,
    contentColor: Color = LocalAppThemeV3.color.iconBaseDefault,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
) {
    // actions always receives a lambda, even when rightIcon is null; in that case the action row
    // is present but draws nothing.
    TopAppBar(
        title = titleSlot,
        modifier = modifier,
        actions = { rightIcon?.invoke() },
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = elevation,
    )
}
