/*
 * Renders one drop-down menu row for DropDownMenuScope using the app's V3 theme. It provides a
 * text style and content color to the item's content, then lays that content out in a full-width
 * row. The row is clipped to a rounded shape, made clickable, and padded.
 */
package kz.zalvafen.core.ui.compose.widget.input.dropdown

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * A stateless singleton, so every menu shares this one instance.
 */
internal object DropDownMenuScopeImpl : DropDownMenuScope {

    @Composable
    override fun MenuItem(
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        contentPadding: PaddingValues,
        content: @Composable RowScope.() -> Unit,
    ) {
        val shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200)

        // These values reach everything inside content unless content provides its own.
        CompositionLocalProvider(
            LocalTextStyle provides LocalAppThemeV3.typography.bodyRegularMedium,
            LocalContentColor provides LocalAppThemeV3.color.textBaseDefault,
        ) {
            Row(
                modifier = modifier
                    .testTagAsId("DropDownMenuItem")
                    .fillMaxWidth()
                    .clip(shape = shape)
                    .clickableRipple(enabled = enabled, onClick = onClick)
                    .padding(contentPadding),
                content = content,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            )
        }
    }
}
