/*
 * Renders the sort-choice sheet as a column with rounded top corners: a title, one tappable row
 * for each entry in uiState.sortTypes, and a cancel row. The composable keeps no state of its own.
 * Every user intent, including the system back gesture, becomes a ProductSortAction passed to
 * onAction, so the caller decides what choosing or closing does. Rows appear in list order, which
 * the view model in this package fills from ProductSortType.entries.
 */
package kz.zalvafen.eshop.presentation.screen.products.sort

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.R
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
fun ProductSortScreen(
    uiState: ProductSortUiState,
    onAction: (ProductSortAction) -> Unit,
) {
    // Back presses go through the same OnClose action as the cancel row, so both paths close the
    // sheet the same way instead of the system popping it directly.
    BackHandler {
        onAction(ProductSortAction.OnClose)
    }

    // Only the top corners are rounded, so the column reads as a sheet attached to the bottom
    // edge. Test tags on the column and on each row give UI tests stable ids.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                shape = RoundedCornerShape(
                    topStart = 12.dp,
                    topEnd = 12.dp,
                )
            )
            .testTagAsId("ProductSortScreen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace500))

        Text(
            text = stringResource(R.string.dialog_product_sort_title),
            modifier = Modifier
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .fillMaxWidth()
                .testTagAsId("ProductSortScreenTitle"),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.titleBrandMedium,
        )

        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))

        // An empty list leaves only the title and the cancel row. Each row's tag appends the enum
        // name, for example ProductSortScreenItemCHEAP_FIRST, so tags stay unique while the list
        // holds no duplicates.
        for (type in uiState.sortTypes) {
            Text(
                text = stringResource(type.nameResId),
                modifier = Modifier
                    .clickableRipple {
                        // The enum value itself is passed, not an index, so the handler needs no
                        // lookup.
                        onAction(ProductSortAction.OnSortTypeSelected(type))
                    }
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace300,
                    )
                    .fillMaxWidth()
                    .testTagAsId("ProductSortScreenItem${type.name}"),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyAccentMedium,
            )
        }

        // Cancel uses the same padding as the option rows but the negative text colour, which sets
        // it apart.
        Text(
            text = stringResource(R.string.dialog_bottom_sheet_with_list_cancel_button_text),
            modifier = Modifier
                .clickableRipple {
                    onAction(ProductSortAction.OnClose)
                }
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace300,
                )
                .fillMaxWidth()
                .testTagAsId("ProductSortScreenClose"),
            color = LocalAppThemeV3.color.textNegativeDefault,
            style = LocalAppThemeV3.typography.bodyAccentMedium,
        )
    }
}

@Preview
@Composable
private fun ProductSortScreenPreview() {
    // The preview supplies every enum entry with no selection and a no-op action handler.
    Tele2AppTheme {
        ProductSortScreen(
            uiState = ProductSortUiState(
                sortTypes = ImmutableList(ProductSortType.entries),
            ),
            onAction = {},
        )
    }
}
