/*
 * Draws a full-width card whose caller content sits on a rounded, shadowed surface. When a label
 * is given, the outer box is clipped and filled with the passed color. A verified icon and the
 * label are centered at its top, and the inner surface is pushed down and outlined in the same
 * color, so it reads as a colored frame with a header strip. With a null label, only the inner
 * surface is drawn.
 */
package kz.zalvafen.setup.sim.impl.presentation.screen.sim

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.extension.shadow
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.setup.sim.impl.R

@Composable
fun RecommendCardContent(
    text: String?,
    color: Color,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Used for both the inner column's clip and its border, so the outline follows the clipped
    // corners; the outer box builds an equal shape with the same radius.
    val outlineShape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)
    // With a null label the outer box gets no clip or fill, so the color argument then has no
    // visible effect anywhere.
    var containerModifier = Modifier
        .fillMaxWidth()
        .applyIf(text != null) {
            clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                .background(color)
        }
        .testTagAsId("RecommendCardContentBox")

    // Box stacks its children, so the header row and the inner column overlap; only the column's
    // top padding keeps the label uncovered.
    Box(
        modifier = containerModifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // Composed only for a non-null label; an empty string still shows the icon and the colored
        // strip.
        text?.let {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .padding(top = LocalAppThemeV3.spacing.brandSpace050),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconWidget(
                    painter = painterResource(R.drawable.ic_verified),
                    background = IconBackground.NoBackground(NoBackgroundIconSize.XXSmall),
                    colorFilter = ColorFilter.tint(LocalAppThemeV3.color.iconBaseConstant),
                    modifier = Modifier.testTagAsId("RecommendCardContentIcon"),
                )

                Text(
                    text = it,
                    modifier = Modifier
                        .padding(3.5.dp)
                        .testTagAsId("RecommendCardContentText"),
                    style = LocalAppThemeV3.typography.bodyAccentSmall,
                    color = LocalAppThemeV3.color.textBaseConstant,
                )
            }
        }

        // Padding comes first in the chain, so the shadow, clip, fill and border all apply to the
        // area below the header rather than over it.
        var internalContainerModifier = Modifier
            .applyIf(text != null) {
                padding(top = LocalAppThemeV3.spacing.brandSpace600)
            }
            .shadow(LocalAppThemeV3.boxShadow.brandShadowsMedium)
            .clip(outlineShape)
            .background(LocalAppThemeV3.color.textBaseConstant)
            .fillMaxWidth()
            .applyIf(text != null) {
                // The 2.dp border follows outlineShape and uses the label color, joining the
                // surface to the colored header.
                border(2.dp, color, outlineShape)
            }
            .testTagAsId("RecommendCardContent")

        Column(
            modifier = internalContainerModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            content = content
        )
    }
}

// Applies the given modifier chain only when the condition holds.
private inline fun Modifier.applyIf(
    condition: Boolean,
    block: Modifier.() -> Modifier,
): Modifier = if (condition) block() else this
