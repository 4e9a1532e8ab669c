/*
 * Supplies the icon building block for right-icon wrapper content. It is a thin composable over
 * IconWidget whose defaults give a small chevron-right drawable with no background, click handler
 * or tint.
 */
package kz.zalvafen.core.ui.compose.widget.wrapper.righticon

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource

import kz.zalvafen.core.ui.R
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize

object RightIconWrapperDefaults {

    /**
     * Every argument is forwarded unchanged to IconWidget, so callers override only the pieces
     * they need.
     */
    @Composable
    fun Icon(
        modifier: Modifier = Modifier,
        painter: Painter = painterResource(id = R.drawable.chevron_right),
        onClick: (() -> Unit)? = null,
        background: IconBackground = IconBackground.NoBackground(NoBackgroundIconSize.Small),
        colorFilter: ColorFilter? = null,
    ) {
        IconWidget(
            painter = painter,
            background = background,
            modifier = modifier,
            onClick = onClick,
            colorFilter = colorFilter
        )
    }
}
