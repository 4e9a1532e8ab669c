/*
 * Renders an offer message as a vertical column on a gray sheet with rounded top corners, showing
 * a cropped banner image, a title, an optional subtitle, a list of icon rows and a stack of
 * full-width buttons. Everything shown is read from MessageOfferUiState. The only output is an
 * OnButtonClicked event sent through onAction, carrying the action of the button that was pressed.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.messages.offer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.data.DataWidget
import kz.zalvafen.core.ui.compose.widget.icon.ColoredIconSize
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Width-to-height ratio of the banner, so at a width of 336 dp the image is 120 dp tall.
 */
private const val OFFER_BANNER_ASPECT_RATIO = 2.8f

/**
 * Keeps no state of its own, so the layout is derived entirely from uiState. The column's
 * horizontal padding applies to every child, so the banner and buttons fill the width minus that
 * inset.
 */
@Composable
internal fun MessageOfferScreen(
    uiState: MessageOfferUiState,
    onAction: (MessageOfferAction) -> Unit,
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .background(
            color = LocalAppThemeV3.color.coreTeleportColorGray1,
            shape = RoundedCornerShape(
                topStart = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                topEnd = LocalAppThemeV3.borderRadius.brandBorderRadius300
            )
        )
        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace800))

    // Clip comes before background so the gray fill is rounded too and shows wherever the painter
    // draws nothing. Crop fills the fixed-ratio box, cutting the edges off images whose ratio
    // differs.
    Image(
        painter = rememberAsyncImagePainter(uiState.image),
        contentDescription = String.empty,
        modifier = Modifier
            .testTagAsId("MessageOfferImage")
            .fillMaxWidth()
            .aspectRatio(OFFER_BANNER_ASPECT_RATIO)
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
            .background(LocalAppThemeV3.color.coreTeleportColorGray2),
        contentScale = ContentScale.Crop,
    )

    Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300))

    Text(
        text = uiState.title,
        style = LocalAppThemeV3.typography.titleBrandMedium,
        modifier = Modifier.testTagAsId("MessageOfferTitle"),
    )

    // A null, empty or whitespace-only subtitle skips both the text and its spacer, so the gap
    // below the title stays a single spacing.
    uiState.subtitle?.let {
        if (it.isNotBlank()) {
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300))

            Text(
                text = it,
                style = LocalAppThemeV3.typography.bodyRegularLarge,
                modifier = Modifier.testTagAsId("MessageOfferSubtitle")
            )
        }
    }

    Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))

    // Each block becomes one row with its title and a large square icon loaded from its icon
    // value. The block's title is also part of its test tag.
    uiState.blocks.forEach {
        DataWidget(
            item = DataContentItem(title = it.title),
            modifier = Modifier.testTagAsId("MessageOfferBlock_${it.title}"),
            startContent = {
                IconWidget(
                    painter = rememberAsyncImagePainter(it.icon),
                    background = IconBackground.Square(
                        color = IconBackgroundColor.DEFAULT,
                        size = ColoredIconSize.Large
                    )
                )
            },
        )
    }

    uiState.buttons.forEach {
        // All buttons share uiState.isLoading, so they show loading together. The click lambda is
        // remembered with onAction and the button as keys, so a new one is made only when either
        // changes.
        MainButton(
            text = it.title,
            type = it.type,
            isLoading = uiState.isLoading,
            onClick = remember(onAction, it) { { onAction(MessageOfferAction.OnButtonClicked(it.action)) } },
            modifier = Modifier
                .testTagAsId("MessageOfferButton_${it.action}")
                .fillMaxWidth()
        )

        // This spacer follows every button, including the last, so the bottom gap is this spacing
        // plus the fixed 28 dp below.
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
    }

    Spacer(modifier = Modifier.height(28.dp))
}
