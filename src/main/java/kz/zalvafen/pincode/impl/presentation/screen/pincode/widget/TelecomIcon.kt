/*
 * Composable that paints a drawable resource as a tinted Icon, with one Dp value applied to both
 * width and height.
 */
package kz.zalvafen.pincode.impl.presentation.screen.pincode.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/**
 * Draws one of [TelecomIcons] at the given size, in the current content colour.
 */
@Composable
internal fun TelecomIcon(
    @DrawableRes icon: Int,
    size: Dp,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) {
    // With a null contentDescription, accessibility services treat the icon as decorative. The
    // size is added at the end of the caller's modifier chain.
    Icon(
        painter = painterResource(icon),
        contentDescription = null,
        tint = tint,
        modifier = modifier.size(size),
    )
}
