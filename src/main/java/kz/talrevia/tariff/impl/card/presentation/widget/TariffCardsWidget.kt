/*
 * Renders a row of tariff cards with Jetpack Compose, or a shimmer placeholder or a tappable error
 * panel in its place. TariffCardsWidget chooses one of three blocks from its two flags.
 * DataStateBlock gives every card an equal share of the width. TariffCardItem stacks a header,
 * resource meters, overlapping service icons and an optional status line. The card's status sets
 * the colours in several places: INACTIVE and DAILY_PACK_ACTIVE dim the resource values and icons
 * and also tint the status line.
 */
package kz.talrevia.tariff.impl.card.presentation.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import kz.talrevia.core.ui.compose.ext.shimmerEffect
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.talrevia.tariff.api.R
import kz.talrevia.tariff.api.card.domain.model.TariffCard
import kz.talrevia.tariff.api.card.domain.model.TariffResource
import kz.talrevia.tariff.api.card.presentation.model.TariffCardUiModel
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shadow

/**
 * Step in dp that each unlimited-service icon is shifted right from the one before it. Icon index
 * 2 starts at 2 × 16 = 32dp, so icons overlap whenever the icon size is larger than this step.
 */
private const val ADDITIONAL_PADDING_VALUE = 16
/**
 * Turns remainPercent from a 0–100 scale into the 0..1 fraction that LinearProgressIndicator
 * takes. For example, 75 becomes 0.75.
 */
private const val PERCENTAGE_DIVISOR = 100.0f

/**
 * Tariff cards widget.
 *
 * @param cards             The tariff cards to display.
 * @param errorStateVisible Whether error state should be displayed or not.
 * @param loadingStateVisible   Whether loading state should be displayed or not.
 * @param errorText         The error text.
 * @param onCardClick       The tariff card click callback.
 * @param onErrorRepeatClick    The error repeat click callback.
 * @param modifier          The widget modifier.
 */
@Composable
fun TariffCardsWidget(
    cards: ImmutableList<TariffCardUiModel>,
    errorStateVisible: Boolean,
    loadingStateVisible: Boolean,
    errorText: String,
    onCardClick: (TariffCardUiModel) -> Unit,
    onErrorRepeatClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Loading is checked before error, so when both flags are true only the shimmer shows and
    // errorText is ignored. The data branch runs whenever neither flag is set, even for an empty
    // list, which gives an empty full-width row.
    when {
        // Only the loading and error blocks add theme padding to the caller's modifier. The data
        // block gets the modifier unchanged because each card pads itself.
        loadingStateVisible -> LoadingStateBlock(
            modifier = modifier.padding(
                horizontal = LocalAppTheme.spacing.paddingL,
                vertical = LocalAppTheme.spacing.paddingS
            )
        )

        errorStateVisible -> ErrorStateBlock(
            errorText = errorText,
            onErrorRepeatClick = onErrorRepeatClick,
            modifier = modifier.padding(
                horizontal = LocalAppTheme.spacing.paddingL,
                vertical = LocalAppTheme.spacing.paddingS
            )
        )

        else -> DataStateBlock(
            cards = cards,
            onCardClick = onCardClick,
            modifier = modifier
        )
    }
}

/**
 * Shimmer placeholder at a fixed 154dp height. Clipping comes before shimmerEffect so the shimmer
 * stays inside the rounded corners.
 */
@Composable
private fun LoadingStateBlock(
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(154.dp)
            .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM))
            .shimmerEffect()
    )
}

/**
 * Error panel where a tap anywhere asks the caller to retry.
 */
@Composable
private fun ErrorStateBlock(
    errorText: String,
    onErrorRepeatClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clip precedes clickableRipple so the ripple stays inside the rounded shape. The 64dp
    // vertical padding comes last, so it sits inside both the background and the tap area, which
    // makes the whole panel a large touch target.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM))
            .clickableRipple { onErrorRepeatClick() }
            .background(
                color = LocalAppTheme.colors.colorFill,
                shape = RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM),
            )
            .padding(
                horizontal = LocalAppTheme.spacing.paddingL,
                vertical = 64.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the text all the width left after the icon, so a long message wraps
        // instead of pushing the icon out of the row.
        Text(
            text = errorText,
            modifier = Modifier.fillMaxWidth().weight(1f),
            color = LocalAppTheme.colors.colorText,
            style = LocalAppTheme.typographies.mediumMedium.copy(
                fontWeight = FontWeight.W600,
            )
        )
        // The icon is decorative only, with a null contentDescription. The retry tap is handled by
        // the surrounding row.
        Icon(
            painter = painterResource(id = R.drawable.ic_repeat),
            contentDescription = null
        )
    }
}

/**
 * Lays the cards side by side with no scrolling.
 */
@Composable
private fun DataStateBlock(
    cards: ImmutableList<TariffCardUiModel>,
    onCardClick: (TariffCardUiModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Each card gets weight(1f), so N cards split the width equally: with two cards, each gets
        // half. Adding more cards narrows every card.
        cards.forEach { card ->
            TariffCardItem(
                model = card,
                onCardClick = onCardClick,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun TariffCardItem(
    model: TariffCardUiModel,
    onCardClick: (TariffCardUiModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember is keyed on both the callback and the model, so the same click lambda is reused
    // across recompositions until either one changes. On a tap, the lambda passes this card's
    // model back to the caller.
    Card(
        onClick = remember(onCardClick, model) {
            { onCardClick(model) }
        },
        modifier = modifier
            .fillMaxWidth()
            .shadow(LocalAppTheme.boxShadow.normal)
            .padding(
                horizontal = LocalAppTheme.spacing.paddingL,
                vertical = LocalAppTheme.spacing.paddingS
            ),
        shape = RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM),
        backgroundColor = LocalAppTheme.colors.colorFillLight,
        elevation = 0.dp
    ) {
        // The content order is fixed: header, resources, unlimited services, then the status line.
        // The resources and services blocks emit nothing when their lists are empty, so they add
        // no spacedBy gap.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalAppTheme.spacing.paddingL),
            verticalArrangement = Arrangement.spacedBy(LocalAppTheme.spacing.paddingM),
            horizontalAlignment = Alignment.Start
        ) {
            TariffCardHeader(model.title, model.fixPriceIconUrl)
            TariffCardResourcesBlock(model.status, model.resources)
            TariffCardUnlimitedServicesBlock(model.unlimitedServicesTitle, model.unlimitedServicesIcons)
            // The divider and status text appear only for non-empty statusText. INACTIVE uses the
            // negative colour, DAILY_PACK_ACTIVE uses the link colour, and every other status uses
            // the tertiary text colour.
            if (model.statusText.isNotEmpty()) {
                DividerWidget()
                Text(
                    text = model.statusText,
                    modifier = Modifier.fillMaxWidth(),
                    color = when (model.status) {
                        TariffCard.Status.INACTIVE -> {
                            LocalAppTheme.colors.colorTextNegative
                        }

                        TariffCard.Status.DAILY_PACK_ACTIVE -> {
                            LocalAppTheme.colors.colorTextLink
                        }

                        else -> {
                            LocalAppTheme.colors.colorTextTertiary
                        }
                    },
                    style = LocalAppTheme.typographies.xSmallRegular
                )
            }
        }
    }
}

/**
 * Header with the tariff name, an optional fix-price badge and a trailing chevron.
 */
@Composable
private fun TariffCardHeader(
    tariffName: String,
    fixPriceIconUrl: String?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The inner row is weighted to take all the width except the chevron's, so a long title is
        // cut to one ellipsized line and the chevron stays at the end.
        Row(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(LocalAppTheme.spacing.paddingL),
        ) {
            Text(
                text = tariffName,
                color = LocalAppTheme.colors.colorText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTheme.typographies.brandH3,
            )
            // The badge appears only for a non-null URL and is loaded asynchronously through Coil.
            // It fits inside a 47dp-wide box that is sizeM tall.
            if (fixPriceIconUrl != null) {
                Image(
                    painter = rememberAsyncImagePainter(fixPriceIconUrl),
                    contentDescription = null,
                    modifier = Modifier
                        .width(47.dp)
                        .height(LocalAppTheme.sizing.sizeM),
                    contentScale = ContentScale.Fit
                )
                // The Spacer is itself a child of the spacedBy row, so after the badge there is
                // one paddingL gap plus the Spacer's own paddingL width.
                Spacer(modifier = Modifier.width(LocalAppTheme.spacing.paddingL))
            }
        }
        Icon(
            painter = painterResource(id = R.drawable.chevron_right),
            contentDescription = null,
            tint = LocalAppTheme.colors.colorIconSecondary
        )
    }
}

/**
 * Shows the resources in one row, each with an equal weighted share of the width.
 */
@Composable
private fun TariffCardResourcesBlock(
    status: TariffCard.Status,
    items: ImmutableList<TariffResource>,
    modifier: Modifier = Modifier,
) {
    // An empty list renders nothing at all, so the parent column adds no gap for this block.
    if (items.isNotEmpty()) {
        Row(
            modifier = modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(LocalAppTheme.spacing.paddingL)
        ) {
            items.forEach { resource ->
                TariffResourceItem(
                    status = status,
                    resource = resource,
                    modifier = Modifier.weight(1f),
                )
            }
        }
    }
}

/**
 * Shows the resource name, then a value whose form depends on the type, then a progress bar for
 * every type except TITLEANDVALUE.
 */
@Composable
private fun TariffResourceItem(
    status: TariffCard.Status,
    resource: TariffResource,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = resource.resourceName,
            modifier = Modifier.fillMaxWidth(),
            color = LocalAppTheme.colors.colorTextTertiary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTheme.typographies.xSmallRegular
        )
        // UNLIMITED shows an infinity icon, TITLEANDVALUE shows its value text, and every other
        // type shows the remaining amount.
        when (resource.type) {
            TariffResource.Type.UNLIMITED -> {
                // INACTIVE and DAILY_PACK_ACTIVE use the disabled icon colour. Every other status
                // uses the normal icon colour. The two text branches below follow the same rule.
                val iconColor = when (status) {
                    TariffCard.Status.INACTIVE,
                    TariffCard.Status.DAILY_PACK_ACTIVE -> LocalAppTheme.colors.colorIconDisabled
                    else -> LocalAppTheme.colors.colorIcon
                }
                Icon(
                    painter = rememberAsyncImagePainter(resource.iconInfinity),
                    contentDescription = null,
                    modifier = Modifier.size(31.dp),
                    tint = iconColor
                )
            }

            TariffResource.Type.TITLEANDVALUE -> {
                val textColor = when (status) {
                    TariffCard.Status.INACTIVE,
                    TariffCard.Status.DAILY_PACK_ACTIVE -> LocalAppTheme.colors.colorTextDisabled
                    else -> LocalAppTheme.colors.colorText
                }
                Text(
                    text = resource.value,
                    modifier = Modifier.fillMaxWidth(),
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalAppTheme.typographies.brandH3
                )
            }

            else -> {
                // Joins the amount and its unit with one space. For example, a remaining value of
                // 5 and a remainResource of "GB" give "5 GB".
                val remainingText: String = "${resource.remaining} ${resource.remainResource}"
                val textColor = when (status) {
                    TariffCard.Status.INACTIVE,
                    TariffCard.Status.DAILY_PACK_ACTIVE -> LocalAppTheme.colors.colorTextDisabled
                    else -> LocalAppTheme.colors.colorText
                }
                Text(
                    text = remainingText,
                    modifier = Modifier.fillMaxWidth(),
                    color = textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalAppTheme.typographies.brandH3
                )
            }
        }
        // This early return from the Column lambda skips the progress bar only for TITLEANDVALUE.
        // UNLIMITED resources still get a bar, filled from their remainPercent.
        if (resource.type == TariffResource.Type.TITLEANDVALUE) {
            return@Column
        }

        // SAFE resources draw the bar in cyan and all other types use the brand border colour. For
        // example, a remainPercent of 40 fills 0.4 of the width.
        LinearProgressIndicator(
            progress = resource.remainPercent / PERCENTAGE_DIVISOR,
            modifier = Modifier
                .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusXS))
                .fillMaxWidth(),
            color = if (resource.type == TariffResource.Type.SAFE)
                LocalAppTheme.colors.cyan5
            else
                LocalAppTheme.colors.colorBorderBrand,
            backgroundColor = LocalAppTheme.colors.colorFillTertiary
        )
    }
}

/**
 * Shows an optional title above a strip of overlapping service icons.
 */
@Composable
private fun TariffCardUnlimitedServicesBlock(
    title: String?,
    items: ImmutableList<String>,
    modifier: Modifier = Modifier,
) {
    // Nothing is drawn when there are no icons, even if a title is given. A null title leaves only
    // the icons.
    if (items.isNotEmpty()) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(LocalAppTheme.spacing.paddingXS),
            horizontalAlignment = Alignment.Start
        ) {
            title?.let {
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalAppTheme.colors.colorText,
                    style = LocalAppTheme.typographies.smallRegular
                )
            }
            // All images start at the top-left of the Box, so the Box is as tall as one icon. Each
            // later image is drawn above the earlier ones, and the icon at index 3 starts 48dp
            // from the left edge.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // Icons overlap, each shifted to the right by a fixed step
                items.forEachIndexed { index, imageUrl ->
                    Image(
                        painter = rememberAsyncImagePainter(imageUrl),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = (index * ADDITIONAL_PADDING_VALUE).dp)
                            .size(LocalAppTheme.sizing.sizeM)
                            .border(
                                width = 1.dp,
                                color = LocalAppTheme.colors.gray1,
                                shape = CircleShape
                            )
                    )
                }
            }
        }
    }
}

//region PREVIEW
@Composable
private fun TariffCardsWidgetPreview() = AppTheme {
}
//endregion
