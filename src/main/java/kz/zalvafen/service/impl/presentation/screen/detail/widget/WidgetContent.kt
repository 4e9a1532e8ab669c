/*
 * Renders one service-detail widget through two nested string switches. WidgetContent picks a
 * layout from the widget type: a horizontal lazy row for block lists and a vertical column for
 * everything else. Each block is then drawn by a composable chosen from its block type. Clicks are
 * never handled here; they are turned into ServiceDetailAction values and passed up through the
 * onAction callback the caller supplies. The row's LazyListState is also the caller's, so the
 * caller holds and controls the row's scroll position.
 */
package kz.zalvafen.service.impl.presentation.screen.detail.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.image.ImageSize
import kz.zalvafen.core.ui.compose.widget.image.ImageWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.service.impl.presentation.model.ServiceDetailDvo
import kz.zalvafen.service.impl.presentation.screen.detail.ServiceDetailAction

/**
 * Values compared against widget.type. Only blockList selects the horizontal layout; wrapperList
 * and textWidget only adjust the padding and spacing of the vertical one.
 */
private const val WIDGET_TYPE_BLOCK_LIST = "blockList"
private const val WIDGET_TYPE_WRAPPER_LIST = "wrapperList"
private const val WIDGET_TYPE_TEXT_WIDGET = "textWidget"

/**
 * Values compared against block.type. A block whose type matches no branch for its layout draws
 * nothing.
 */
private const val BLOCK_TYPE_TEXT_VIEW = "textView"
private const val BLOCK_TYPE_ICON_TEXT_VIEW = "iconTextView"
private const val BLOCK_TYPE_PROMOTION_BLOCK = "promotionBlock"
private const val BLOCK_TYPE_ICON_WRAPPER = "rightIconWrapper"

@Composable
internal fun WidgetContent(
    widget: ServiceDetailDvo.Widget,
    widgetsScrollState: LazyListState,
    onAction: (ServiceDetailAction) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // An empty title emits no Text at all, so it takes no space above the content.
        if (widget.title.isNotEmpty()) {
            WidgetTitle(title = widget.title)
        }
        // Any type other than blockList falls through to the vertical layout, including unknown
        // types.
        if (widget.type == WIDGET_TYPE_BLOCK_LIST) {
            WidgetHorizontalContent(
                widget = widget,
                widgetsScrollState = widgetsScrollState,
                onAction = onAction,
            )
        } else {
            WidgetVerticalContent(
                widget = widget,
                onAction = onAction,
            )
        }
    }
}

/**
 * Lays blocks out in a full-width row with brandSpace400 content padding at both ends and
 * brandSpace300 between items.
 */
@Composable
private fun WidgetHorizontalContent(
    widget: ServiceDetailDvo.Widget,
    widgetsScrollState: LazyListState,
    onAction: (ServiceDetailAction) -> Unit,
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .testTagAsId("WidgetHorizontalContent"),
        state = widgetsScrollState,
        contentPadding = PaddingValues(
            horizontal = LocalAppThemeV3.spacing.brandSpace400,
        ),
        horizontalArrangement = if (widget.type == WIDGET_TYPE_BLOCK_LIST) {
            Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300)
        } else {
            Arrangement.Start
        }
    ) {
        // Items are not given keys, so the lazy row identifies them by their position in
        // widget.blocks.
        items(widget.blocks) { block ->
            WidgetHorizontalBlock(
                block = block,
                onAction = onAction,
            )
        }
    }
}

@Composable
private fun WidgetVerticalContent(
    widget: ServiceDetailDvo.Widget,
    onAction: (ServiceDetailAction) -> Unit,
) {
    // Only textWidget and wrapperList get a horizontal brandSpace400 inset, and only wrapperList
    // spaces its blocks by brandSpace200. Other vertical types are laid out edge to edge with no
    // gaps.
    Column(
        modifier = if (widget.type == WIDGET_TYPE_TEXT_WIDGET
            || widget.type == WIDGET_TYPE_WRAPPER_LIST) {
            Modifier.padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
            )
        } else Modifier,
        verticalArrangement = if (widget.type == WIDGET_TYPE_WRAPPER_LIST) {
            Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200)
        } else Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The index passed on is the block's position among all blocks, not only among text
        // blocks, and it drives TextWidget's numbering.
        widget.blocks.forEachIndexed { index, block ->
            WidgetVerticalBlock(
                index = index,
                block = block,
                onAction = onAction,
            )
        }
    }
}

/**
 * The title has its own horizontal brandSpace400 inset, matching the row's content padding, plus a
 * brandSpace300 gap below.
 */
@Composable
private fun WidgetTitle(title: String) {
    Text(
        modifier = Modifier
            .testTagAsId("WidgetTitle")
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .padding(bottom = LocalAppThemeV3.spacing.brandSpace300),
        text = title,
        color = LocalAppThemeV3.color.textBaseDefault,
        style = LocalAppThemeV3.typography.bodyAccentLarge,
    )
}

@Composable
private fun WidgetVerticalBlock(
    index: Int,
    block: ServiceDetailDvo.Widget.Block,
    onAction: (ServiceDetailAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The when has no else branch, so unmatched types emit nothing in a vertical widget, including
    // promotionBlock.
    when (block.type) {
        BLOCK_TYPE_TEXT_VIEW -> {
            TextWidget(
                index = index,
                modifier = modifier,
                block = block,
            )
        }

        BLOCK_TYPE_ICON_TEXT_VIEW -> {
            IconTextWidget(
                modifier = modifier,
                block = block,
            )
        }

        BLOCK_TYPE_ICON_WRAPPER -> {
            RightIconWidget(
                modifier = modifier,
                block = block,
                onAction = onAction,
            )
        }
    }
}

@Composable
private fun WidgetHorizontalBlock(
    block: ServiceDetailDvo.Widget.Block,
    onAction: (ServiceDetailAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only promotionBlock draws anything in the row. A block of any other type still gets a lazy
    // item, but that item has no content.
    when (block.type) {
        BLOCK_TYPE_PROMOTION_BLOCK -> {
            PromotionalWidgetBlock(
                modifier = modifier,
                block = block,
                onAction = onAction,
            )
        }
    }
}

/**
 * A banner with no click handler of its own. It shows the block title with an icon loaded
 * asynchronously from block.icon at its start.
 */
@Composable
private fun IconTextWidget(
    block: ServiceDetailDvo.Widget.Block,
    modifier: Modifier = Modifier,
) {
    BannerWrapper(
        modifier = modifier
            .testTagAsId("IconTextWidgetBlock"),
        item = DataContentItem(title = block.title),
        color = BannerWrapperDefaults.Color.Default,
        content = {
            Data(
                startContent = {
                    Icon(
                        painter = rememberAsyncImagePainter(model = block.icon),
                    )
                }
            )
        },
    )
}

@Composable
private fun TextWidget(
    index: Int,
    block: ServiceDetailDvo.Widget.Block,
    modifier: Modifier = Modifier,
) {
    // Numbering starts at one, so index 0 with title "Pay" gives "1. Pay". Because the index
    // counts every block, a text block at index 2 shows "3." even when the block before it is an
    // icon block.
    Text(
        modifier = modifier
            .testTagAsId("TextWidgetBlockTitle"),
        text = "${index + 1}. ${block.title}",
        color = LocalAppThemeV3.color.textBaseTertiary,
        style = LocalAppThemeV3.typography.bodyRegularMedium
    )
}

@Composable
private fun RightIconWidget(
    block: ServiceDetailDvo.Widget.Block,
    onAction: (ServiceDetailAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The test tag embeds block.action so that several right-icon banners in one widget get
    // distinct tags. The click is wired to the icon's onClick, which sends WidgetRightIconClicked
    // carrying that action.
    BannerWrapper(
        modifier = modifier
            .testTagAsId("RightIconWidget_${block.action}"),
        item = DataContentItem(title = block.title),
        color = BannerWrapperDefaults.Color.Inverse,
        content = {
            RightIcon(
                onClick = {
                    onAction(ServiceDetailAction.WidgetRightIconClicked(action = block.action))
                }
            )
        },
    )
}

@Composable
private fun PromotionalWidgetBlock(
    block: ServiceDetailDvo.Widget.Block,
    onAction: (ServiceDetailAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // clip is applied before clickableRipple so the ripple stays inside the rounded corners. size
    // then fixes the block to an ImageSize.M square.
    Box(
        modifier = modifier
            .testTagAsId("PromotionalWidgetBlock")
            .clip(
                shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)
            )
            .clickableRipple {
                // The click sends the whole block, not just one field of it.
                onAction(ServiceDetailAction.WidgetPromotionalBlockClicked(block = block))
            }
            .size(ImageSize.M.value),
        contentAlignment = Alignment.TopStart
    ) {
        ImageWidget(
            painter = rememberAsyncImagePainter(model = block.imageUrl),
            size = ImageSize.M,
            modifier = Modifier.testTagAsId("PromotionalWidgetBlockImage"),
        )
        // Declared after the image inside the Box, so the title is drawn on top of the image at
        // the top-start corner, inset by brandSpace300.
        Text(
            modifier = Modifier
                .testTagAsId("PromotionalWidgetBlockTitle")
                .padding(LocalAppThemeV3.spacing.brandSpace300),
            text = block.title,
            color = LocalAppThemeV3.color.textBaseConstant,
            style = LocalAppThemeV3.typography.bodyAccentLarge,
        )
    }
}
