/*
 * Renders the detailing cost categories as a titled grid of two tiles per row, showing shimmer
 * placeholders while category details load. The public composable splits uiState.categories into
 * rows, wraps each tile in a clickable box that sends OnCategoryClicked through onAction, and
 * draws the tile with the private Category composable. Category picks its colors from whether the
 * tile is selected. Only the second-to-last tile can be wrapped in a tooltip, and only when the
 * tooltip data targets the solo-category case.
 */
package kz.zalvafen.detailing.impl.presentation.screen.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.tooltip.TooltipWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.detailing.impl.domain.model.DetailingCostsSummary
import kz.zalvafen.detailing.impl.presentation.model.DetailingTooltipDvo
import kz.zalvafen.detailing.impl.presentation.model.DetailingTooltipItemCode
import kz.zalvafen.detailing.impl.presentation.screen.details.DetailingAction
import kz.zalvafen.detailing.impl.presentation.screen.details.DetailingUiState
import kz.zalvafen.detailing.impl.presentation.screen.onboarding.tooltip.TooltipContent
import kz.zalvafen.detailing.impl.presentation.screen.onboarding.tooltip.getTooltipBuilder
import kz.zalvafen.detailing.impl.presentation.screen.widgets.shimmer.DetailingShimmerBoxWidget

/**
 * Tiles per row. Both chunked and the flat-index arithmetic behind isSecondLast depend on this
 * value, so they must change together.
 */
private const val COLUMNS_COUNT = 2

/**
 * With dvo left null, no tile gets a TooltipWidget. A non-null dvo with showTooltip false still
 * wraps the matching tile, but passes shouldShowTooltip = false.
 */
@Composable
fun DetailingCategoriesWidget(
    uiState: DetailingUiState,
    onAction: (DetailingAction) -> Unit,
    dvo: DetailingTooltipDvo? = null,
    showTooltip: Boolean = false,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300
            )
            .fillMaxWidth()
            .testTagAsId(tag = "DetailingScreenCategoriesBlock")
    ) {

        // While details load, the title text is replaced by a fixed 268 by 18 dp shimmer bar.
        if (!uiState.isCategoriesDetailLoading) {
            Text(
                text = uiState.categoriesBlockTitle,
                modifier = Modifier.testTagAsId(tag = "DetailingScreenTopBlockTitle"),
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyRegularSmall
            )
        } else {
            DetailingShimmerBoxWidget(
                width = 268.dp,
                height = 18.dp
            )
        }

        Column(
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LocalAppThemeV3.spacing.brandSpace400)
        ) {
            // Flat index of the second-to-last category. Five categories give 3. One category
            // gives -1 and an empty list gives -2, so then no tile matches.
            val secondLastIndex = uiState.categories.size - 2
            // isSolo is true only when the tooltip's item code equals the CATEGORY_SOLO value. A
            // null dvo makes the comparison false.
            val isSolo = dvo?.itemCode == DetailingTooltipItemCode.CATEGORY_SOLO.value

            // chunked(2) turns [A, B, C, D, E] into [[A, B], [C, D], [E]], so the last row can
            // hold a single tile.
            uiState.categories.chunked(COLUMNS_COUNT).forEachIndexed { rowIndex, row ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(space = LocalAppThemeV3.spacing.brandSpace200),
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTagAsId(tag = "DetailingScreenCategoriesRow${rowIndex}")
                ) {
                    row.forEachIndexed { index, category ->
                        val isSecondLast = rowIndex * COLUMNS_COUNT + index == secondLastIndex
                        // The tile is kept as a lambda so the same content can be handed to
                        // TooltipWidget or invoked directly, with no duplicated layout.
                        val content: @Composable () -> Unit = {
                            Box(
                                contentAlignment = Alignment.TopStart,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clip(
                                        shape = RoundedCornerShape(
                                            LocalAppThemeV3.borderRadius.brandBorderRadius300
                                        )
                                    )
                                    .clickableRipple {
                                        // Reports the category's type, not its position. The
                                        // ripple click stays active while details are loading.
                                        onAction(DetailingAction.OnCategoryClicked(category.type))
                                    }
                                    .testTagAsId(tag = "DetailingScreenCategoriesRowIndex")
                            ) {
                                // A tile counts as selected when its type equals
                                // uiState.selectedCategoryType, so at most the matching types are
                                // highlighted.
                                Category(
                                    category = category,
                                    isSelected = category.type == uiState.selectedCategoryType,
                                    isLoading = uiState.isCategoriesDetailLoading
                                )
                            }
                        }
                        // Weight 1f splits the row width equally between the tiles. A lone tile in
                        // the last row is the only weighted child, so it takes the full width.
                        Box(
                            contentAlignment = Alignment.TopStart,
                            modifier = Modifier.weight(weight = 1f)
                        ) {
                            // All three conditions must hold. Any other tile, or a missing or
                            // non-solo dvo, renders the plain content.
                            if (dvo != null && isSecondLast && isSolo) {
                                TooltipWidget(
                                    content = content,
                                    tooltipContent = { TooltipContent(tooltipDvo = dvo, onAction = onAction) },
                                    shouldShowTooltip = showTooltip,
                                    builder = getTooltipBuilder()
                                )
                            } else content()
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun Category(
    category: DetailingCostsSummary.Category,
    isSelected: Boolean = false,
    isLoading: Boolean = false,
) {

    // A selected tile uses the accent background, and any other tile uses the base background.
    val background = when {
        isSelected -> LocalAppThemeV3.color.backgroundAccentDefault
        else -> LocalAppThemeV3.color.backgroundBaseDefault
    }

    // The text color chosen here also tints the icon, so the name, icon and amount switch together
    // on selection.
    val textColor = when {
        isSelected -> LocalAppThemeV3.color.textBaseConstant
        else -> LocalAppThemeV3.color.textBaseDefault
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
            .background(color = background)
            .testTagAsId(tag = "DetailingScreenCategoryItem")
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace300,
                    top = LocalAppThemeV3.spacing.brandSpace300,
                    end = LocalAppThemeV3.spacing.brandSpace300,
                    bottom = LocalAppThemeV3.spacing.brandSpace150
                )
                .testTagAsId(tag = "DetailingScreenCategoryName")
        ) {
            // The icon loads asynchronously from category.iconUrl through Coil and is tinted with
            // textColor. A null contentDescription leaves it out for accessibility services.
            Icon(
                painter = rememberAsyncImagePainter(model = category.iconUrl),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = LocalAppThemeV3.spacing.brandSpace100)
                    .size(16.dp),
                tint = textColor
            )
            Text(
                text = category.name,
                color = textColor,
                style = LocalAppThemeV3.typography.bodyRegularSmall
            )
        }
        // During loading only the details line becomes a 96 by 22 dp shimmer, while the icon and
        // name stay visible. The shimmer has no end padding, unlike the text it replaces.
        if (!isLoading) {
            Text(
                text = category.details,
                modifier = Modifier.padding(
                    start = LocalAppThemeV3.spacing.brandSpace300,
                    end = LocalAppThemeV3.spacing.brandSpace300,
                    bottom = LocalAppThemeV3.spacing.brandSpace300
                ),
                color = textColor,
                style = LocalAppThemeV3.typography.bodyAccentLarge
            )
        } else {
            DetailingShimmerBoxWidget(
                width = 96.dp,
                height = 22.dp,
                modifier = Modifier.padding(
                    start = LocalAppThemeV3.spacing.brandSpace300,
                    bottom = LocalAppThemeV3.spacing.brandSpace300
                )
            )
        }
    }
}
