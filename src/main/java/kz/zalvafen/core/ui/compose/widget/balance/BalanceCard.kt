/*
 * Draws a full-width rounded balance card that shows a title, a refill icon, the balance amount,
 * an optional mask line and an optional extra balance block. BalanceCard sets up the shape, colour
 * and optional whole-card click, then passes every content argument to BaseBalanceCard.
 * BaseBalanceCard lays out the header row and amount, then calls MaskContent and
 * AdditionalBalanceWidget, and each of these draws only when its nullable inputs are present. All
 * spacing, colours and text styles are read from LocalAppThemeV3, so the card follows whatever
 * theme is provided above it.
 */
package kz.zalvafen.core.ui.compose.widget.balance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.image.ImageStable
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Opacity for the optional subtitle under the additional balance, so it draws at 70% of its
 * colour's strength and sits visually below the title and value.
 */
private const val SUBTITLE_ALPHA = 0.7f

@Composable
fun BalanceCard(
    balance: String,
    balanceTitle: String,
    onRefillBtnClick: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = LocalAppThemeV3.color.balanceCardBackgroundDefault,
    onClick: (() -> Unit)? = null,
    maskText: String? = null,
    maskIcon: ResourceImage? = null,
    iconFilter: ColorFilter? = null,
    additionalBalance: AdditionalBalanceDvo? = null,
    onAdditionalBalanceClick: (() -> Unit)? = null,
) {
    // One shape instance serves both the clip and the Surface, so the ripple bounds and the drawn
    // background share the same rounded corners.
    val shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusCard)
    // The whole card is clickable only when onClick is given, and clip must come before
    // clickableRipple so the ripple stays inside the rounded corners instead of filling the
    // rectangle.
    val cardModifier = if (onClick != null) {
        modifier
            .fillMaxWidth()
            .clip(shape)
            .clickableRipple(onClick = onClick)
    } else {
        // With no card-level click there is no ripple to bound, and the Surface's own shape
        // already rounds the background.
        modifier.fillMaxWidth()
    }
    Surface(
        modifier = cardModifier,
        shape = shape,
        color = color,
    ) {
        // The caller's modifier is used only on the Surface here, so the inner content gets just
        // its default padding.
        BaseBalanceCard(
            balance = balance,
            balanceTitle = balanceTitle,
            onRefillBtnClick = onRefillBtnClick,
            maskText = maskText,
            maskIcon = maskIcon,
            iconFilter = iconFilter,
            additionalBalance = additionalBalance,
            onAdditionalBalanceClick = onAdditionalBalanceClick,
        )
    }
}

@Composable
private fun BaseBalanceCard(
    balance: String,
    balanceTitle: String,
    onRefillBtnClick: () -> Unit,
    modifier: Modifier = Modifier,
    maskText: String? = null,
    maskIcon: ResourceImage? = null,
    iconFilter: ColorFilter? = null,
    additionalBalance: AdditionalBalanceDvo? = null,
    onAdditionalBalanceClick: (() -> Unit)? = null,
) {
    // A single padding around the whole column insets the header, amount, mask line and additional
    // block by the same amount.
    Column(
        modifier = modifier.padding(LocalAppThemeV3.spacing.brandSpace300)
    ) {
        Column {
            // SpaceBetween pins the title to the start and the plus icon to the end of the
            // full-width row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    modifier = Modifier.testTagAsId("balanceCardTitle"),
                    text = balanceTitle,
                    color = LocalAppThemeV3.color.balanceCardTextDescription,
                    style = LocalAppThemeV3.typography.bodyRegularMedium,
                )
                // The plus icon always shows and always calls onRefillBtnClick, whether or not the
                // card itself has an onClick.
                ImageStable(
                    modifier = Modifier
                        .testTagAsId("balanceCardIcon")
                        .size(24.dp)
                        .clickableRipple(onClick = onRefillBtnClick),
                    image = ResourceImage.Res(R.drawable.ic_balance_plus),
                    colorFilter = iconFilter,
                )
            }
            // The amount sits on its own line below the header, with a top gap from the spacing
            // scale.
            Text(
                modifier = Modifier
                    .testTagAsId("balanceCardBalance")
                    .padding(top = LocalAppThemeV3.spacing.brandSpace200),
                text = balance,
                color = LocalAppThemeV3.color.balanceCardTextAmount,
                style = LocalAppThemeV3.typography.titleBrandSmall,
            )
        }
        // MaskContent is always called, but it draws nothing while maskText is null.
        MaskContent(maskText, maskIcon, iconFilter)
        // The extra block is composed only when a dvo is supplied, and its click callback may
        // still be null.
        if (additionalBalance != null) {
            AdditionalBalanceWidget(additionalBalance, onAdditionalBalanceClick)
        }
    }
}

@Composable
private fun MaskContent(
    maskText: String? = null,
    maskIcon: ResourceImage? = null,
    iconFilter: ColorFilter? = null,
) {
    // Everything depends on maskText, so a maskIcon passed without maskText is never shown.
    if (maskText != null) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                modifier = Modifier
                    .testTagAsId("balanceCardMask")
                    .padding(top = LocalAppThemeV3.spacing.brandSpace300),
                text = maskText,
                color = LocalAppThemeV3.color.balanceCardTextDescription,
                style = LocalAppThemeV3.typography.bodyRegularSmall,
            )
            // The row aligns to Top, but the icon overrides this with Bottom, so it lines up with
            // the lower edge of a text that may wrap onto several lines.
            if (maskIcon != null) {
                ImageStable(
                    modifier = Modifier
                        .testTagAsId("balanceCardIcon")
                        .size(width = 28.dp, height = 22.dp)
                        .align(Alignment.Bottom),
                    image = maskIcon,
                    colorFilter = iconFilter,
                )
            }

        }
    }
}

@Composable
private fun AdditionalBalanceWidget(
    dvo: AdditionalBalanceDvo, onClick: (() -> Unit)?
) {
    // The top padding separates this block from the mask line, or from the balance amount when
    // there is no mask.
    Column(modifier = Modifier.padding(top = LocalAppThemeV3.spacing.brandSpace400)) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200)
        ) {
            // The title and value both use alignByBaseline, so text in different styles shares one
            // baseline; Top alignment applies only to the icon, which has no baseline.
            Text(
                modifier = Modifier
                    .alignByBaseline()
                    .testTagAsId("AdditionalBalanceWidgetTitle"),
                text = dvo.title,
                style = LocalAppThemeV3.typography.bodyAccentMedium,
                color = LocalAppThemeV3.color.textBaseConstant
            )
            // weight(1f) lets the value take the width left over after the title, which pushes any
            // icon to the row's end.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .alignByBaseline()
                    .testTagAsId("AdditionalBalanceWidgetValue"),
                text = dvo.value,
                style = LocalAppThemeV3.typography.titleBrandSmall,
                color = LocalAppThemeV3.color.textBaseConstant
            )

            // The icon is drawn only when iconUrl is not null, and the painter is remembered with
            // the URL so Coil loads the image asynchronously across recompositions.
            dvo.iconUrl?.let { icon ->
                val painter = rememberAsyncImagePainter(icon)
                // The tint colour is read from the theme during composition and then captured, so
                // the colorFilter lambda only wraps a value it already holds.
                val tint = LocalAppThemeV3.color.iconBaseConstant

                IconWidget(
                    painter = { painter },
                    background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
                    colorFilter = { ColorFilter.tint(tint) },
                    onClick = onClick,
                    modifier = Modifier.testTagAsId("AdditionalBalanceWidgetIcon")
                )
            }
        }
        // The subtitle line appears only when provided and is dimmed by SUBTITLE_ALPHA.
        dvo.subtitle?.let { subtitle ->
            Text(
                modifier = Modifier
                    .padding(top = LocalAppThemeV3.spacing.brandSpace100)
                    .alpha(SUBTITLE_ALPHA)
                    .testTagAsId("AdditionalBalanceWidgetSubtitle"),
                text = subtitle,
                style = LocalAppThemeV3.typography.bodyAccentSmall,
                color = LocalAppThemeV3.color.textBaseConstant
            )
        }
    }
}
