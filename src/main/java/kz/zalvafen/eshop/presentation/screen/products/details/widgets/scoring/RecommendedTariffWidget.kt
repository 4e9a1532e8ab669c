/*
 * Draws the recommended tariffs for the product details scoring tab from a single
 * ProductDetailsUiState and sends user taps back through onAction. Nothing is drawn unless the
 * state carries a scoring template tariff. When it does, a title, optional contract period chips,
 * a horizontally scrolling row of tariff cards and the payment condition widget are stacked in a
 * column. Each card is built top to bottom from four helpers: colored title bar, resource slots,
 * price rows and the installment row. The selected card comes from selectedTariffId: it drives the
 * check icon and auto-scrolling. Measuring all titles up front makes every card title take the
 * same number of lines.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.widgets.scoring

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.input.BaseInputWidgetDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsAction
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsUiState
import kz.zalvafen.libraries.common.presentation.extension.toFormattedPrice
import kz.zalvafen.tariff.api.domain.models.scoring.recommended.RecommendedTariffDetails
import kz.zalvafen.tariff.api.domain.models.scoring.recommended.RecommendedTariffResourceType
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Weight of the spacer beside each card title, where the title has weight 1. The minLines
 * measurement below divides by 1 + this value, so it assumes the title gets 1/1.1 of the row's
 * inner width.
 */
private const val SELECTED_ICON_SPACE_WEIGHT = 0.1f
/**
 * Share of the LazyRow width each card fills, so part of the next card stays visible. The title
 * measurement multiplies the screen width by the same fraction, so it treats the row as
 * screen-wide.
 */
private const val TARIFF_CARD_WIDTH_FRACTION = 0.9f

@Composable
fun ColumnScope.RecommendedScoringTabWidget(
    uiState: ProductDetailsUiState,
    onAction: (ProductDetailsAction) -> Unit,
) {
    // Returning here, before any state is remembered or anything is emitted, leaves the tab empty
    // when there is no scoring template tariff.
    val recommendedTariff = uiState.scoringTariffTemplate?.tariff ?: return

    val listState = rememberLazyListState()
    val textMeasurer = rememberTextMeasurer()
    val titleTypography = LocalAppThemeV3.typography.titleBrandSmall
    val space = LocalAppThemeV3.spacing.brandSpace400
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val density = LocalDensity.current
    // May be null; the measurement below then sees an empty list and settles on one line.
    val recommendedTariffs = uiState.recommendedTariffs?.tariffs
    // 2 if any tariff title wraps within the card width, so that all card titles get the same height
    val titleMinLines = remember(recommendedTariffs, screenWidth, density, titleTypography) {
        // Card text width in px. Per card it is (screen × 0.9 − horizontal padding on both sides)
        // / 1.1. For example, with a 360dp screen and a 16dp space: 324 − 32 = 292dp, then /1.1 ≈
        // 265.5dp, which is about 531px at density 2. The coerce keeps Constraints from getting a
        // negative maxWidth, which it rejects, on very narrow screens.
        val cardTextWidth = with(density) {
            ((screenWidth * TARIFF_CARD_WIDTH_FRACTION - space * 2) / (1f + SELECTED_ICON_SPACE_WEIGHT)).roundToPx()
        }
            .coerceAtLeast(0)
        // Each title is measured with the same typography the card uses. A single title that needs
        // more than one line at this width lifts minLines to 2 for every card.
        recommendedTariffs.orEmpty().any { tariff ->
            textMeasurer.measure(
                text = tariff.title,
                style = titleTypography,
                constraints = Constraints(maxWidth = cardTextWidth),
            ).lineCount > 1
        }.let { if (it) 2 else 1 }
    }

    // The align call needs the ColumnScope receiver, which is why this widget is an extension on
    // ColumnScope and can only be placed inside a Column.
    Column(
        modifier = Modifier.align(Alignment.Start),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = recommendedTariff.title,
            modifier = Modifier
                .padding(top = LocalAppThemeV3.spacing.brandSpace500)
                .padding(start = LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("ProductDetailsScreenSelectTariffTitle"),
            style = LocalAppThemeV3.typography.titleBrandSmall,
            color = LocalAppThemeV3.color.textBaseDefault,
        )
        // Keyed on the selected id, so this runs on first composition and again on every change. A
        // newer change cancels an animation that is still running.
        LaunchedEffect(uiState.selectedTariffId) {
            // If there is no selection, or the id is not in the list, indexOfFirst gives −1. The
            // takeIf drops that, so no scroll happens.
            uiState.selectedTariffId?.let { selectedId ->
                uiState.recommendedTariffs?.tariffs?.indexOfFirst { it.id == selectedId }
                    ?.takeIf { it >= 0 }
                    ?.let { index -> listState.animateScrollToItem(index) }
            }
        }
        // Chips appear only when the period list in recommendedTariffs has entries. The chip items
        // themselves come from the separate recommendedTariffPeriods field.
        if (!uiState.recommendedTariffs?.availablePeriods.isNullOrEmpty()) {
            ConstructorChipsRow(
                title = recommendedTariff.fields.contractPeriod,
                items = uiState.recommendedTariffPeriods,
                selected = uiState.selectedRecommendedTariffPeriod.toString(),
                testTagPrefix = "RecommendedTariffPeriod",
                onSelect = { onAction(ProductDetailsAction.OnRecommendedTariffPeriodClicked(it)) },
            )
        }
        // Shares listState with the effect above, which is how a selection change scrolls this
        // row.
        LazyRow(
            modifier = Modifier
                .padding(top = LocalAppThemeV3.spacing.brandSpace300)
                .testTagAsId("ProductDetailsScreenDeviceTariffLazyRow"),
            state = listState,
            contentPadding = PaddingValues(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        ) {
            // A null tariff list leaves the row with no items, while the title and payment
            // conditions above and below still show.
            uiState.recommendedTariffs?.tariffs?.let { tariffs ->
                itemsIndexed(tariffs) { _, deviceTariff ->
                    val isSelected = deviceTariff.id == uiState.selectedTariffId
                    // Sizes the card against the LazyRow viewport, not the screen. The shared
                    // title line count relies on these two widths matching.
                    Column(
                        modifier = Modifier.fillParentMaxWidth(TARIFF_CARD_WIDTH_FRACTION),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top,
                    ) {
                        // Card sections always appear in this order, and each section adds its own
                        // horizontal padding.
                        DeviceTariffTitle(isSelected, deviceTariff, titleMinLines)
                        DeviceTariffResources(deviceTariff)
                        DeviceTariffPrice(deviceTariff, onAction)
                        DeviceTariffInstallment(deviceTariff)
                    }
                }
            }
        }
        // Drawn after the LazyRow regardless of whether there are any tariffs.
        ScoringPaymentConditionWidget(uiState)
    }
}

@Composable
internal fun DeviceTariffTitle(
    isSelected: Boolean,
    recommendedTariffDetails: RecommendedTariffDetails,
    titleMinLines: Int,
) {
    // The background comes before the padding, so the tariff color also fills the padded edges of
    // the title bar.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(recommendedTariffDetails.getDeviceTariffColor())
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300,
            )
            .testTagAsId("ProductDetailsScreenDeviceTariffTitleRow"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // minLines comes from the shared measurement and maxLines is 2. Every title therefore
        // takes the same height, and longer titles are cut with an ellipsis after two lines.
        Text(
            text = recommendedTariffDetails.title,
            modifier = Modifier
                .weight(1f)
                .testTagAsId("ProductDetailsScreenDeviceTariffTitle"),
            style = LocalAppThemeV3.typography.titleBrandSmall,
            color = LocalAppThemeV3.color.textBaseConstant,
            minLines = titleMinLines,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        // The spacer stays even when there is no check icon. This keeps the title width the same
        // whether or not the card is selected, apart from the icon itself.
        Spacer(modifier = Modifier.weight(SELECTED_ICON_SPACE_WEIGHT))
        if (isSelected) {
            BaseInputWidgetDefaults.Icon(
                painter = painterResource(R.drawable.ic_checkbox_white_circled),
                filter = ColorFilter.tint(LocalAppThemeV3.color.iconBaseConstant),
            )
        }
    }
}

@Composable
internal fun DeviceTariffResources(
    recommendedTariffDetails: RecommendedTariffDetails,
    modifier: Modifier = Modifier,
) {
    // Intrinsic min height gives the row the height of its tallest slot, so the dividers'
    // fillMaxHeight stretches to that height instead of growing without limit.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .padding(top = LocalAppThemeV3.spacing.brandSpace300)
            .testTagAsId("ProductDetailsScreenDeviceTariffResources"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Slots follow the enum's declared order, not the order of the tariff's resources. Every
        // card therefore shows the same slots in the same positions, and a missing resource still
        // keeps its place.
        val resourceList = RecommendedTariffResourceType.entries
        resourceList.forEachIndexed { index, resourceType ->
            val resource = recommendedTariffDetails.resources.firstOrNull { it.code == resourceType.type }

            // For a missing resource this empty Box is emitted, and the else branch below also
            // emits an empty Text.
            if (resource == null) {
                Box(
                    modifier = Modifier.testTagAsId("ProductDetailsScreenDeviceTariffEmptyResource"),
                )
            }

            // An unlimited resource shows an infinity icon followed by its ext text in place of
            // the resource value.
            if (resource != null && resource.isUnlim) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    BaseInputWidgetDefaults.Icon(
                        painter = painterResource(R.drawable.ic_infinity),
                    )
                    Spacer(modifier = Modifier.width(LocalAppThemeV3.spacing.brandSpace100))
                    Text(
                        text = resource.ext,
                        style = LocalAppThemeV3.typography.titleAccent,
                        color = LocalAppThemeV3.color.textBaseSecondary,
                    )
                }
            } else {
                Text(
                    text = resource?.resource ?: String.empty,
                    style = LocalAppThemeV3.typography.titleAccent,
                    color = LocalAppThemeV3.color.textBaseSecondary,
                )
            }

            // Dividers go only between slots, so N slots give N − 1 dividers. For example, 3 enum
            // entries give 2 dividers.
            if (index < resourceList.lastIndex) {
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace200)
                        .width(0.5.dp),
                    color = LocalAppThemeV3.color.dividerBorderDefault,
                )
            }
        }
    }
}

@Composable
internal fun DeviceTariffPrice(
    recommendedTariffDetails: RecommendedTariffDetails,
    onAction: (ProductDetailsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // One row per price entry, so an empty price list draws nothing. The caller's modifier is
    // applied to each of the rows.
    recommendedTariffDetails.prices.forEach { tariffPrice ->
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .padding(top = LocalAppThemeV3.spacing.brandSpace300)
                .testTagAsId("ProductDetailsScreenDevicePrice"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = tariffPrice.title,
                modifier = Modifier.testTagAsId("ProductDetailsScreenDeviceTariffPrice"),
                style = LocalAppThemeV3.typography.bodyRegularSmall,
                color = LocalAppThemeV3.color.textBaseSecondary,
            )
            // The info icon sends the whole tariff's id, not anything from this price entry, so
            // every price row of a card opens the same details.
            if (tariffPrice.shouldShowTariffInfoIcon()) {
                IconWidget(
                    painter = painterResource(R.drawable.ic_info),
                    background = IconBackground.NoBackground(NoBackgroundIconSize.XXSmall),
                    modifier = Modifier
                        .padding(start = LocalAppThemeV3.spacing.brandSpace100)
                        .testTagAsId("ProductDetailsScreenDeviceTariffDetails"),
                    onClick = {
                        onAction(ProductDetailsAction.OnRecommendedTariffDetailsClicked(recommendedTariffDetails.id))
                    },
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // The color is read here because the Canvas onDraw lambda runs in a DrawScope, not in
            // composition, and cannot read theme locals.
            val borderNegativeColor = LocalAppThemeV3.color.borderNegativeDefault
            // This Box is emitted even without a discount, in which case it is empty and takes no
            // width.
            Box(contentAlignment = Alignment.CenterStart) {
                if (tariffPrice.hasDiscount()) {
                    Text(
                        text = tariffPrice.oldPrice.toFormattedPrice(),
                        modifier = Modifier.testTagAsId("ProductDetailsScreenDeviceTariffOldPrice"),
                        style = LocalAppThemeV3.typography.bodyRegularSmall,
                        color = LocalAppThemeV3.color.textBaseSecondary,
                    )
                    // matchParentSize fits the canvas to the old price text. The line is drawn
                    // across its full width at half its height, striking the old price through
                    // with a 1dp stroke converted to px.
                    Canvas(
                        modifier = Modifier
                            .matchParentSize()
                            .testTagAsId("ProductDetailsScreenDeviceTariffDiscountPrice"),
                        onDraw = {
                            drawLine(
                                color = borderNegativeColor,
                                start = Offset(0f, size.height / 2),
                                end = Offset(size.width, size.height / 2),
                                strokeWidth = 1.dp.toPx(),
                            )
                        },
                    )
                }
            }
            // The new price always shows, to the right of the struck-through old price when there
            // is one.
            Text(
                text = tariffPrice.newPrice.toFormattedPrice(),
                style = LocalAppThemeV3.typography.bodyAccentSmall,
                modifier = Modifier
                    .padding(start = LocalAppThemeV3.spacing.brandSpace150)
                    .testTagAsId("ProductDetailsScreenDeviceTariffNewPrice"),
                color = LocalAppThemeV3.color.textBaseSecondary,
            )
        }
    }
}

@Composable
internal fun DeviceTariffInstallment(recommendedTariffDetails: RecommendedTariffDetails) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300,
            )
            .testTagAsId("ProductDetailsScreenDeviceInstallmentTotalPrice"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The badge shows the installment price formatted as a price, falling back to empty text.
        BadgeWidget(
            modifier = Modifier.testTagAsId("ProductDetailsScreenDeviceTariffInstallmentBadge"),
            text = recommendedTariffDetails.installmentPrice.toFormattedPrice().orEmpty(),
            type = BadgeType.bnpl,
        )
        Text(
            text = recommendedTariffDetails.installmentPlan,
            modifier = Modifier
                .padding(start = LocalAppThemeV3.spacing.brandSpace100)
                .testTagAsId("ProductDetailsScreenDeviceTariffInstallmentPlan"),
            style = LocalAppThemeV3.typography.bodyRegularSmall,
            color = LocalAppThemeV3.color.textBaseTertiary,
        )
        // The weighted spacer pushes the total price to the row's end edge.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = recommendedTariffDetails.totalPrice.toFormattedPrice(),
            modifier = Modifier.testTagAsId("ProductDetailsScreenDeviceTariffTotalPrice"),
            style = LocalAppThemeV3.typography.bodyAccentLarge,
            color = LocalAppThemeV3.color.textBaseSecondary,
        )
    }
}

/**
 * The tariff's own color string is used only when isColorAvailable is set; otherwise the theme's
 * accent background is used. android.graphics.Color.parseColor accepts forms such as #RRGGBB and
 * throws IllegalArgumentException on anything it cannot parse.
 */
@Composable
private fun RecommendedTariffDetails.getDeviceTariffColor() =
    if (this.isColorAvailable) {
        Color(android.graphics.Color.parseColor(this.color))
    } else {
        LocalAppThemeV3.color.backgroundAccentDefault
    }

@Preview
@Composable
private fun RecommendedScoringTabWidgetPreview() {
    Tele2AppThemeV3 {
    }
}
