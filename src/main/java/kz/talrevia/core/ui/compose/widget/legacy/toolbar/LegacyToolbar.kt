/*
 * Draws a 56dp-high app bar row with three parts: an optional tinted navigation icon at the start,
 * a one-line centered title, and optional caller-supplied actions at the end. The icon defaults to
 * a back-arrow drawable, and passing null removes it. A null click handler keeps the icon shown,
 * but tapping it then does nothing.
 */
package kz.talrevia.core.ui.compose.widget.legacy.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.talrevia.core.ui.R
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.talrevia.core.ui.compose.theme.LegacyAppTheme
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize

/**
 * A null title is shown as empty text, so the bar keeps its height and layout.
 */
@Composable
fun LegacyToolbar(
    title: String?,
    modifier: Modifier = Modifier,
    navigationIcon: Painter? = painterResource(R.drawable.ic_back_arrow_black),
    onNavigationIconClick: (() -> Unit)? = null,
    actions: (@Composable () -> Unit)? = null
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(LocalAppTheme.colors.colorFillLight)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tint follows the current LocalContentColor, so an ancestor sets the icon colour.
        // After size(24dp), padding(4dp) leaves 16dp for the image.
        navigationIcon?.let { icon ->
            IconWidget(
                painter = icon,
                background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
                modifier = Modifier
                    .size(24.dp)
                    .padding(4.dp),
                colorFilter = ColorFilter.tint(LocalContentColor.current),
                onClick = {
                    onNavigationIconClick?.invoke()
                }
            )
        }

        // weight(1f) gives the title all the width that the icon and actions leave. With an icon
        // but no actions, the text centers in that leftover space, not across the whole bar.
        Text(
            text = title ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LegacyAppTheme.legacyTypographies.talreviaProMedium
        )

        // Actions are added after the title, so they sit against the end edge.
        actions?.let { it() }
    }
}

@Preview(showBackground = true)
@Composable
fun LegacyToolbarPreview() {
    AppTheme {
        // Only a title and an empty click handler are set here, so the default back arrow is used.
        LegacyToolbar(
            title = "Заголовок",
            onNavigationIconClick = { }
        )
    }
}
