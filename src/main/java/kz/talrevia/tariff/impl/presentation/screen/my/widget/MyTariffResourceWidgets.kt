/*
 * Renders the resources section of the my-tariff screen in Jetpack Compose. While resources load
 * it shows a shimmer skeleton; otherwise it shows an optional collapsible additional-resources
 * card followed by the main resources list with an optional banner. MyTariffResourcesBlock chooses
 * between these, and the private composables below it receive plain model data plus one onAction
 * callback, so every user interaction leaves this file as a MyTariffAction. Each resource row is
 * built from a header, a body (progress bar or overlapping unlimited-service icons) and an
 * optional footer. Whether a row is clickable or carries inline buttons depends on which callback
 * its parent block passes, and remote icons are loaded through Coil with an SVG decoder.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest

import kz.talrevia.tariff.api.R
import kz.talrevia.tariff.api.domain.model.MyTariffStatus
import kz.talrevia.tariff.impl.domain.model.ResourcePage
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffAction
import kz.talrevia.tariff.impl.presentation.screen.my.model.ResourcesUiModel
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.alert.AlertWidget
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Label passed to animateFloatAsState for the arrow rotation in AdditionalResourcesHeader; it only
 * names the animation and does not change its behaviour.
 */
private const val ROTATION_ANIMATION = "ROTATION_ANIMATION"
/**
 * Two rotation targets for the expand arrow: 0 degrees points it down as drawn, and 180 degrees
 * flips it to point up.
 */
private const val DEGREES_0 = 0f
private const val DEGREES_180 = 180f

/**
 * Horizontal step, in dp, between stacked unlimited-service icons; icon n is pushed right by n
 * times this value.
 */
private const val ADDITIONAL_PADDING_VALUE = 16

/**
 * Converts remainPercent from a 0–100 scale to the 0–1 fraction LinearProgressIndicator expects.
 */
private const val PERCENTAGE_DIVISOR = 100f

/**
 * Body opacity for a disabled row (half transparent), versus full opacity for an enabled one.
 */
private const val RESOURCE_ITEM_BODY_ALPHA_50 = .5f
private const val RESOURCE_ITEM_BODY_DEFAULT_ALPHA = 1f

/**
 * Skeleton shown in place of the resource blocks while data.resourcesLoading is true; it has no
 * parameters tied to the data, so its shape stays the same whatever will load.
 */
@Composable
fun MyTariffResourceLoadingColumn(
    modifier: Modifier = Modifier
) {
    // The top padding repeats the spacing MyTariffResourcesBlock puts above the main block, so the
    // skeleton starts at roughly the same height as the real content.
    Column(
        modifier = modifier
            .testTagAsId("MyTariffResourceLoadingColumn")
            .fillMaxWidth()
            .padding(top = LocalAppThemeV3.current.spacing.brandSpace400),
    ) {
        // Five rounded shimmer bars stacked with 2 dp gaps (heights 28, 112, 76, 64 and 64 dp),
        // about the size of a title plus a few resource cards. Clipping before shimmerEffect keeps
        // the shimmer inside the rounded corners.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(28.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius200))
                .shimmerEffect()
        )

        Spacer(
            modifier = Modifier
                .padding(top = 2.dp)
                .fillMaxWidth()
                .height(112.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius200))
                .shimmerEffect()
        )

        Spacer(
            modifier = Modifier
                .padding(top = 2.dp)
                .fillMaxWidth()
                .height(76.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius200))
                .shimmerEffect()
        )

        Spacer(
            modifier = Modifier
                .padding(top = 2.dp)
                .fillMaxWidth()
                .height(64.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius200))
                .shimmerEffect()
        )

        Spacer(
            modifier = Modifier
                .padding(top = 2.dp)
                .fillMaxWidth()
                .height(64.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius200))
                .shimmerEffect()
        )
    }
}

/**
 * Public entry point for the resources section. status and id are not used for layout; they are
 * only forwarded so that main resource clicks can carry them inside OnResourceItemClick.
 */
@Composable
fun MyTariffResourcesBlock(
    data: ResourcesUiModel,
    status: MyTariffStatus,
    id: String,
    onAction: (MyTariffAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier
            .testTagAsId("MyTariffResourcesBlockColumn")
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.current.spacing.brandSpace400)
    ) {
        // Loading wins over content: while resourcesLoading is true, neither block is composed,
        // even if data for them is already present.
        if (data.resourcesLoading) {
            MyTariffResourceLoadingColumn()
        } else {
            // The additional block is optional. When it is null, neither it nor its small top
            // spacer is emitted, and the main block follows directly after the larger spacer.
            data.additionalResourcesBlock?.let { block ->
                Spacer(modifier = Modifier.size(LocalAppThemeV3.current.spacing.brandSpace200))
                AdditionalResourcesBlock(block = block, onAction = onAction)
            }

            Spacer(modifier = Modifier.size(LocalAppThemeV3.current.spacing.brandSpace400))

            MainResourcesBlock(
                block = data.mainResourcesBlock,
                banner = data.banner,
                status = status,
                id = id,
                onAction = onAction
            )
        }
    }
}

/**
 * Card holding the extra resources behind a tappable header. It owns the only mutable UI state in
 * this file, the expanded flag, which is kept with remember and is lost when this composable
 * leaves the composition.
 */
@Composable
private fun AdditionalResourcesBlock(
    block: ResourcesUiModel.AdditionalResourcesBlock,
    onAction: (MyTariffAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("AdditionalResourcesBlockColumn")
            .background(
                color = LocalAppThemeV3.current.color.backgroundBaseDefault,
                shape = RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius200)
            )
            .padding(
                horizontal = LocalAppThemeV3.current.spacing.brandSpace400,
                vertical = LocalAppThemeV3.current.spacing.brandSpace300
            )
    ) {
        // Starts as true. The resource list below is shown only while this flag is false, so on
        // first display only the header is visible.
        var expanded by remember { mutableStateOf(true) }
        // The click handler flips the flag first and then reports it. Because MutableState writes
        // are visible at once, the action carries the new value, e.g. the first tap sends false.
        AdditionalResourcesHeader(
            block = block,
            expanded = expanded,
            onClick = {
                expanded = !expanded
                onAction(MyTariffAction.OnAdditionalResourcesBlockClick(block, expanded))
            },

            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("AdditionalResourcesBlockHeader"),
        )
        // Visibility is tied to the negation of expanded, and the header arrow uses the same
        // negation to choose its 180-degree target, so the list and the arrow always change
        // together.
        AnimatedVisibility(visible = expanded.not()) {
            Column(Modifier.fillMaxWidth()) {
                // Additional rows get no onClick, so they have no chevron and are not clickable as
                // a whole. They do get onButtonClick, so any buttons in resource.buttons are drawn
                // and report OnAdditionalResourcesButtonClick with the tapped button.
                block.resources.forEach { resource ->
                    ResourceItem(
                        resource = resource,
                        enabled = true,
                        modifier = Modifier
                            .padding(top = LocalAppThemeV3.current.spacing.brandSpace200)
                            .testTagAsId("AdditionalResourcesBlockItem + ${resource.id}"),
                        backgroundColor = LocalAppThemeV3.current.color.backgroundBaseConstant,
                        onButtonClick = { onAction(MyTariffAction.OnAdditionalResourcesButtonClick(resource, it)) }
                    )
                }
            }
        }
    }
}

/**
 * Main list: optional title and subtitle, optional banner, then one row per resource. The block's
 * isBlocked flag drives both the subtitle styling and the dimming of every row.
 */
@Composable
private fun MainResourcesBlock(
    block: ResourcesUiModel.MainResourcesBlock,
    banner: ResourcesUiModel.MainResourcesBlock.Banner?,
    status: MyTariffStatus,
    id: String,
    onAction: (MyTariffAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("MainResourcesBlockColumn")
    ) {
        block.title?.let {
            ResourceBlockTitle(
                title = it,
                modifier = Modifier.testTagAsId("MainResourcesBlockTitle")
            )
        }
        block.subtitle?.let {
            ResourceBlockSubtitle(
                subtitle = it,
                blocked = block.isBlocked,
                modifier = Modifier.testTagAsId("MainResourcesBlockSubtitle")
            )
        }

        banner?.let {
            MainResourcesBanner(
                banner = it,
                onAction = onAction
            )
        }

        // enabled only lowers the opacity of each row's body. The row still gets an onClick, so a
        // blocked resource remains tappable and still emits OnResourceItemClick with the forwarded
        // status and id.
        block.resources.forEach { resource ->
            ResourceItem(
                resource = resource,
                enabled = block.isBlocked.not(),
                modifier = Modifier
                    .padding(top = LocalAppThemeV3.current.spacing.brandSpace200)
                    .testTagAsId("MainResourcesBlockItem + ${resource.id}"),
                onClick = { onAction(MyTariffAction.OnResourceItemClick(resource, status, id)) }
            )
        }
    }
}

@Composable
private fun ResourceBlockTitle(
    title: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = title,
        modifier = modifier.fillMaxWidth(),
        color = LocalAppThemeV3.current.color.textBaseDefault,
        style = LocalAppThemeV3.current.typography.bodyAccentLarge
    )
}

/**
 * A blocked block shows its subtitle in the negative text colour with the accent small style;
 * otherwise it uses the tertiary colour and regular small style.
 */
@Composable
private fun ResourceBlockSubtitle(
    subtitle: String,
    blocked: Boolean,
    modifier: Modifier = Modifier,
) {
    Text(
        text = subtitle,
        modifier = modifier.fillMaxWidth(),
        color = if (blocked) LocalAppThemeV3.current.color.textNegativeDefault
        else LocalAppThemeV3.current.color.textBaseTertiary,
        style = if (blocked) LocalAppThemeV3.current.typography.bodyAccentSmall
        else LocalAppThemeV3.current.typography.bodyRegularSmall
    )
}

/**
 * One resource card. The two optional callbacks decide its interaction: onClick makes the whole
 * card clickable and adds a chevron, and onButtonClick turns on the header buttons. The main block
 * passes only the first and the additional block only the second.
 */
@Composable
private fun ResourceItem(
    resource: ResourcesUiModel.Resource,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    backgroundColor: Color = LocalAppThemeV3.current.color.backgroundBaseDefault,
    onClick: (() -> Unit)? = null,
    onButtonClick: ((ResourcePage.Button) -> Unit)? = null,
) {
    // Clickability comes from whether a callback exists, not from enabled, so disabled rows with a
    // callback still respond to taps.
    val clickable = onClick != null

    // clip comes before clickable so the ripple is bounded by the rounded corners. The background
    // is drawn with the same shape, and padding comes last so it sits inside the coloured area.
    Column(
        modifier = modifier
            .testTagAsId("ResourceItemColumn")
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius200))
            .clickable(enabled = clickable, onClick = { onClick?.invoke() })
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius200)
            )
            .padding(LocalAppThemeV3.current.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace200)
    ) {
        ResourceItemHeader(
            resource = resource,
            showChevron = clickable,
            onButtonClick = onButtonClick
        )
        ResourceItemBody(
            resource = resource,
            enabled = enabled,
        )
        // The footer is drawn only when there is an expiration date and something to show on its
        // right side: remaining text or a value icon. A row with a date but an empty remaining
        // string and a null valueIcon gets no footer.
        if (
            resource.expirationDate != null &&
            (resource.remaining.isNotEmpty() || resource.valueIcon != null)
        ) {
            ResourceItemFooter(resource)
        }
    }
}

/**
 * Header row layout is title, then a weighted row of icons that takes all leftover width, then an
 * optional chevron, then zero or more action buttons. Because the icon row is weighted, the
 * chevron and buttons stay right-aligned.
 */
@Composable
private fun ResourceItemHeader(
    resource: ResourcesUiModel.Resource,
    showChevron: Boolean,
    modifier: Modifier = Modifier,
    onButtonClick: ((ResourcePage.Button) -> Unit)? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("ResourceItemHeader"),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace200),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title is limited to one line with an ellipsis and has no weight, so it is measured
        // first and can take width that the icon row would otherwise use.
        Text(
            text = resource.title,
            modifier = Modifier.testTagAsId("ResourceItemHeaderTitle"),
            color = LocalAppThemeV3.current.color.textBaseDefault,
            style = LocalAppThemeV3.current.typography.bodyAccentMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        Row(
            modifier = Modifier.fillMaxWidth().weight(1f),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace200),
            verticalAlignment = Alignment.Top
        ) {
            // Each icon URL gets its own Coil request with the SVG decoder, sized to brandSize400.
            // An empty icons list leaves the weighted row empty, which only acts as a spacer.
            resource.icons.forEach { iconUrl ->
                Image(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(iconUrl)
                            .decoderFactory(SvgDecoder.Factory())
                            .build()
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .testTagAsId("ResourceItemHeaderIconUrl + $iconUrl")
                        .size(LocalAppThemeV3.current.sizing.brandSize400),
                    contentScale = ContentScale.Fit
                )
            }
        }

        if (showChevron) {
            IconWidget(
                painter = painterResource(R.drawable.chevron_right),
                background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
                modifier = Modifier.testTagAsId("ResourceItemHeaderChevronRight"),
                colorFilter = ColorFilter.tint(LocalAppThemeV3.current.color.iconBaseSecondary)
            )
        }

        // Buttons are drawn only when a callback was supplied. With a callback but an empty
        // resource.buttons, nothing is added. Every button uses the same update icon and is tagged
        // by its action, so two buttons with the same action share test tags.
        onButtonClick?.let { onClick ->
            resource.buttons.forEach { button ->
                Row(
                    modifier = Modifier
                        .clickableRipple { onClick(button) }
                        .testTagAsId("ResourceItemHeaderButton_${button.action}"),
                    horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace050),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconWidget(
                        painter = painterResource(R.drawable.update),
                        background = IconBackground.NoBackground(NoBackgroundIconSize.XXSmall),
                        modifier = Modifier.testTagAsId("ResourceItemHeader_${button.action}_icon"),
                        colorFilter = ColorFilter.tint(LocalAppThemeV3.current.color.backgroundAccentDefault)
                    )
                    Text(
                        text = button.title,
                        modifier = Modifier.testTagAsId("ResourceItemHeader_${button.action}_text"),
                        color = LocalAppThemeV3.current.color.textAccentDefault,
                        style = LocalAppThemeV3.current.typography.bodyAccentSmall
                    )
                }
            }
        }
    }
}

/**
 * Middle part of a card: a progress bar for metered resources, or a cluster of service icons for
 * unlimited ones. The alpha modifier applies to whichever is drawn.
 */
@Composable
private fun ResourceItemBody(
    resource: ResourcesUiModel.Resource,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("ResourceItemBody")
            .alpha(if (enabled) RESOURCE_ITEM_BODY_DEFAULT_ALPHA else RESOURCE_ITEM_BODY_ALPHA_50)
    ) {
        // An empty unlimitedServiceIcons list is what marks a metered resource; a non-empty list
        // replaces the progress bar entirely.
        if (resource.unlimitedServiceIcons.isEmpty()) {
            // For example, remainPercent 75 gives progress 0.75, a bar three quarters full.
            LinearProgressIndicator(
                progress = resource.remainPercent / PERCENTAGE_DIVISOR,
                modifier = Modifier
                    .testTagAsId("ResourceItemBodyLinearProgressIndicator")
                    .padding(top = LocalAppThemeV3.current.spacing.brandSpace100)
                    .clip(RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius200))
                    .fillMaxWidth(),
                color = LocalAppThemeV3.current.color.borderAccentDefault,
                backgroundColor = LocalAppThemeV3.current.color.backgroundBaseTertiary
            )
        } else {
            // рендерим иконки друг на друга со сдвигом
            resource.unlimitedServiceIcons.forEachIndexed { index, unlimitedServiceIcon ->
                Image(
                    painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(unlimitedServiceIcon)
                            .decoderFactory(SvgDecoder.Factory())
                            .build()
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .testTagAsId("ResourceItemBodyUnlimitedServiceIcons")
                        .padding(start = (index * ADDITIONAL_PADDING_VALUE).dp)
                        .size(LocalAppThemeV3.current.sizing.brandSize600)
                )
            }
        }
    }
}

/**
 * Bottom line of a card: expiration text on the left, taking the remaining width through weight,
 * and on the right either the value icon or the remaining-amount text.
 */
@Composable
private fun ResourceItemFooter(
    resource: ResourcesUiModel.Resource,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("ResourceItemFooterRow"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When there is no date, a weighted spacer takes its place so the right-hand item stays
        // pushed to the end.
        if (resource.expirationDate == null) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
        } else {
            Text(
                text = resource.expirationDate,
                modifier = Modifier
                    .testTagAsId("ResourceItemFooterExpirationDate")
                    .fillMaxWidth()
                    .weight(1f),
                color = LocalAppThemeV3.current.color.textBaseTertiary,
                style = LocalAppThemeV3.current.typography.bodyRegularSmall
            )
        }

        // A non-blank valueIcon URL wins over the remaining text. An empty-string valueIcon passes
        // the caller's null check but falls back to the remaining text here, which may itself be
        // empty.
        if (resource.valueIcon.isNullOrEmpty().not()) {
            Image(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(resource.valueIcon)
                        .decoderFactory(SvgDecoder.Factory())
                        .build()
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(LocalAppThemeV3.current.sizing.brandSize600)
                    .testTagAsId("ResourceItemFooterValueIcon"),
                contentScale = ContentScale.Crop
            )
        } else {
            Text(
                text = resource.remaining,
                modifier = Modifier.testTagAsId("ResourceItemFooterRemaining"),
                color = LocalAppThemeV3.current.color.textBaseDefault,
                style = LocalAppThemeV3.current.typography.bodyAccentMedium
            )
        }
    }
}

/**
 * Tappable header of the additional block: title and subtitle in a weighted column, plus an arrow
 * on the right that rotates with the expanded flag. The flag is owned by the caller and changed
 * only through onClick.
 */
@Composable
private fun AdditionalResourcesHeader(
    block: ResourcesUiModel.AdditionalResourcesBlock,
    expanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The animation moves the rotation smoothly between 0 and 180 degrees whenever expanded
    // changes; it goes to 180 when expanded is false.
    val rotation: Float by animateFloatAsState(
        targetValue = if (expanded.not()) DEGREES_180 else DEGREES_0,
        label = ROTATION_ANIMATION
    )

    // The whole row, including the text, is the click target, and clipping keeps its ripple inside
    // the rounded corners.
    Row(
        modifier = modifier
            .testTagAsId("AdditionalResourcesHeaderRow")
            .clip(RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius200))
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.current.spacing.brandSpace200)
        ) {
            block.title?.let {
                ResourceBlockTitle(
                    title = it,
                    modifier = Modifier.testTagAsId("AdditionalResourcesHeaderTitle")
                )
            }
            block.subtitle?.let {
                ResourceBlockSubtitle(
                    subtitle = it,
                    blocked = block.isBlocked,
                    modifier = Modifier.testTagAsId("AdditionalResourcesHeaderSubtitle")
                )
            }
        }

        IconWidget(
            painter = rememberVectorPainter(image = Icons.Default.KeyboardArrowDown),
            background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
            modifier = Modifier
                .testTagAsId("AdditionalResourcesHeaderExpandedIcon")
                .rotate(rotation),
            colorFilter = ColorFilter.tint(LocalAppThemeV3.current.color.iconBaseSecondary)
        )
    }
}

/**
 * Chooses how to show the banner by type: WITH_BUTTON uses the custom card below, and every other
 * type falls back to a shared AlertWidget with a remote SVG icon and the title.
 */
@Composable
private fun MainResourcesBanner(
    banner: ResourcesUiModel.MainResourcesBlock.Banner,
    onAction: (MyTariffAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.testTagAsId("MainResourcesBannerColumn")) {
        if (banner.type == ResourcePage.Banner.Type.WITH_BUTTON) {
            MainResourcesBannerWithButton(
                banner = banner,
                onAction = onAction,
                modifier = Modifier.testTagAsId("MainResourcesBannerWithButton")
            )
        } else {
            AlertWidget(
                painter = rememberAsyncImagePainter(
                    ImageRequest.Builder(LocalContext.current)
                        .data(banner.icon)
                        .decoderFactory(SvgDecoder.Factory())
                        .build()
                ),
                text = banner.title,
                backgroundColor = LocalAppThemeV3.current.color.backgroundInformativeSecondary,
                modifier = Modifier.testTagAsId("MainResourcesBannerWithoutButton"),
                textColor = LocalAppThemeV3.current.color.textBaseSecondary
            )
        }
    }
}

/**
 * Centred title on an informative background, with an optional button below. When the banner has
 * no button, only the title is drawn, with no trailing spacer.
 */
@Composable
private fun MainResourcesBannerWithButton(
    banner: ResourcesUiModel.MainResourcesBlock.Banner,
    onAction: (MyTariffAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = LocalAppThemeV3.current.color.backgroundInformativeSecondary,
                shape = RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius200)
            ).padding(LocalAppThemeV3.current.spacing.brandSpace400)
    ) {
        Text(
            text = banner.title,
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("MainResourcesBannerWithButtonTitle"),
            color = LocalAppThemeV3.current.color.textBaseDefault,
            style = LocalAppThemeV3.current.typography.bodyAccentMedium,
            textAlign = TextAlign.Center
        )
        // A tap sends only the button's action inside OnResourceBannerClick, and the button's own
        // type sets the SmallButton style.
        banner.button?.let { button ->
            Spacer(modifier = Modifier.size(LocalAppThemeV3.current.spacing.brandSpace600))
            SmallButton(
                text = button.title,
                onClick = { onAction(MyTariffAction.OnResourceBannerClick(button.action)) },
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAsId("MainResourcesBannerWithButtonSmallButton"),
                type = button.type,
            )
        }
    }
}
