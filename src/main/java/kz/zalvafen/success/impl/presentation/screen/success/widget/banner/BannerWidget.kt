/*
 * Renders a tappable banner from a Banner model: an image on the left, a column with title,
 * description and a small button, and a close icon. Tapping the card or the button sends
 * SuccessAction.OnBannerClicked to onAction, while the close icon sends OnBannerCloseClicked. The
 * image has no height of its own; the text column writes its measured height into shared state,
 * and the image takes that height on the next composition.
 */
package kz.zalvafen.success.impl.presentation.screen.success.widget.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.success.api.domain.model.Banner
import kz.zalvafen.success.impl.presentation.screen.success.SuccessAction

@Composable
fun BannerWidget(
    banner: Banner,
    onAction: (SuccessAction) -> Unit
) {
    // Starts at 0.dp, so the image is zero-high until the column's positioning callback stores the
    // real height; because this is Compose state, that write triggers a recomposition with the new
    // value.
    var imageHeight by remember { mutableStateOf(0.dp) }
    // Read during composition because the positioning callback runs outside it and still needs the
    // density to turn pixels into dp.
    val density = LocalDensity.current
    // banner.background must be a string android.graphics.Color.parseColor accepts, such as
    // "#RRGGBB" or "#AARRGGBB"; parseColor throws IllegalArgumentException for anything else, and
    // nothing here catches it.
    val backgroundColor = Color(android.graphics.Color.parseColor(banner.background))

    // Keyed on onAction, so the lambda is only rebuilt when a different callback instance is
    // passed in.
    val onClick = remember(onAction) {
        { onAction(SuccessAction.OnBannerClicked) }
    }

    BannerContainerWidget(backgroundColor, modifier = Modifier.clickableRipple {
        onClick()
    }) {
        // Caps the image slot at 88.dp wide, with the image pinned to the top-left of that slot.
        Box(
            modifier = Modifier
                .widthIn(max = 88.dp)
                .fillMaxHeight(),
            contentAlignment = Alignment.TopStart
        ) {
            AsyncImage(
                model = banner.image,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(imageHeight)
                    .testTag("BannerWidgetImage"),
                alignment = Alignment.CenterStart
            )
        }

        Column(
            modifier = Modifier
                .weight(1f)
                // The image takes the height of the text column
                .onGloballyPositioned {
                    // The callback sits before padding in the chain, so the measured size includes
                    // the top and bottom padding; for example, 300 px at density 2.0 becomes
                    // 150.dp for the image.
                    imageHeight = with(density) { it.size.height.toDp() }
                }
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace400,
                    bottom = LocalAppThemeV3.spacing.brandSpace400
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = banner.title,
                modifier = Modifier.testTag("BannerWidgetTitle"),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyAccentLarge
            )
            Text(
                text = banner.description,
                modifier = Modifier
                    .padding(top = 5.dp)
                    .testTag("BannerWidgetDescription"),
                color = LocalAppThemeV3.color.textBaseSecondary,
                style = LocalAppThemeV3.typography.bodyRegularMedium
            )

            // With an empty button list, the button is still shown, with an empty label.
            val text = banner.buttons.firstOrNull()?.title ?: ""
            // Sends the same action as tapping the card, so the button and the card are handled
            // alike.
            val onButtonClick = remember(onAction) {
                { onAction(SuccessAction.OnBannerClicked) }
            }
            SmallButton(
                text,
                onClick = { onButtonClick() },
                modifier = Modifier
                    .padding(top = LocalAppThemeV3.spacing.brandSpace300)
                    .testTag("BannerWidgetSmallButton"),
                type = SmallButtonType.Secondary
            )
        }
        // Uses the same brandSpace400 top spacing as the text column and sends
        // OnBannerCloseClicked instead of the banner-click action.
        IconWidget(
            painter = rememberVectorPainter(Icons.Default.Close),
            background = IconBackground.NoBackground(NoBackgroundIconSize.XSmall),
            modifier = Modifier
                .padding(
                    top = LocalAppThemeV3.spacing.brandSpace400,
                    end = LocalAppThemeV3.spacing.brandSpace400
                )
                .testTag("BannerWidgetCloseIcon"),
            colorFilter = ColorFilter.tint(LocalAppThemeV3.color.iconBaseDefault),
            onClick = remember(onAction) {
                { onAction(SuccessAction.OnBannerCloseClicked) }
            }
        )
    }
}
