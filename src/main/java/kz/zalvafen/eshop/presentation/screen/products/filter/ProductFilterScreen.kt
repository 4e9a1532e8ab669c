/*
 * Renders a product filter screen: a toolbar with a close icon, then three chip groups (category,
 * brand, storage) and a bottom apply button, all built from a ProductFilterUiState. The screen
 * keeps no selection state of its own; every tap is turned into a ProductFilterAction and passed
 * to onAction, and the caller must supply a new uiState for the chips to change.
 * ProductFilterScreen sets up the scaffold and the load state, Content lays out the groups and the
 * button, and FilterChips gives each group the same title-plus-wrapping-row layout.
 */
package kz.zalvafen.eshop.presentation.screen.products.filter

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.domain.model.catalog.BrandData
import kz.zalvafen.eshop.domain.model.catalog.CategoryMain
import kz.zalvafen.eshop.domain.model.catalog.StorageData
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Entry point for the filter screen. Both the toolbar close icon and the button of the load-state
 * widget send ProductFilterAction.OnClose, so the caller handles both through one path.
 * snackbarHostState defaults to a remembered local instance; a caller that wants to show snackbars
 * on this screen must pass its own state and keep a reference to it.
 */
@Composable
fun ProductFilterScreen(
    uiState: ProductFilterUiState,
    onAction: (ProductFilterAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // The nested scroll interop connection lets scrolling inside this Compose tree take part in
    // nested scrolling with an enclosing Android View parent, for example when the screen is
    // hosted in a View-based container.
    SnackbarScaffold(
        modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .testTagAsId("ProductFilterScreenScaffold"),
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.product_filter_dialog_title),
                modifier = Modifier.testTagAsId("ProductFilterScreenToolbar"),
                navigationIcon = rememberVectorPainter(Icons.Default.Close),
                onBackClick = { onAction(ProductFilterAction.OnClose) },
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
    ) { contentPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .testTagAsId("ProductFilterScreenLceState"),
            contentAlignment = Alignment.TopStart,
        ) {
            // The widget picks what to show from uiState.lceState. Content is passed as the slot
            // that the widget draws for the content state.
            LCEStateWidget(
                state = uiState.lceState,
                onButtonClick = { onAction(ProductFilterAction.OnClose) },
            ) {
                // The same uiState and onAction are passed down unchanged, so Content reads the
                // lists and selected ids straight from the caller's state.
                Content(uiState, onAction)
            }
        }
    }
}

/**
 * Stacks a scrolling column of filter groups under an apply button. The button is the later child
 * of the Box, so it is drawn over the bottom of the column rather than pushing it up.
 */
@Composable
private fun Content(uiState: ProductFilterUiState, onAction: (ProductFilterAction) -> Unit) {
    // The bottom padding on the outer Box raises both the scroll area and the button by
    // brandSpace400.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = LocalAppThemeV3.spacing.brandSpace400),
    ) {
        // The bottom padding comes after verticalScroll, so it is added to the end of the scrolled
        // content and not to the viewport. That extra brandSize1800 lets the last chip row scroll
        // above the overlaid MainButton; without it, the last chips could stay hidden under the
        // button.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(state = rememberScrollState())
                .padding(bottom = LocalAppThemeV3.sizing.brandSize1800)
                .testTagAsId("SelectCityScreenContentColumn"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Leading gap above the first group; each FilterChips call adds its own gap after its
            // group, so groups are only spaced below.
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
            // Category group: the ChipWidgets emitted in this lambda become children of the
            // FlowRow inside FilterChips. The loop keeps the order of uiState.categories.
            FilterChips(
                titleRes = R.string.product_filter_dialog_category_text,
                content = {
                    uiState.categories.forEach {
                        // A chip shows as selected when its id equals the one selectedCategory in
                        // state. If no id matches, no chip is selected; if several categories
                        // share that id, all of them show as selected.
                        val isSelected = uiState.selectedCategory == it.id
                        // Tapping sends the whole CategoryMain, not just its id, so whatever
                        // handles the action decides whether a tap selects, replaces or clears the
                        // choice.
                        ChipWidget(
                            name = it.name,
                            selected = isSelected,
                            onClick = {
                                onAction(
                                    ProductFilterAction.OnSelectedCategoryChanged(
                                        it,
                                    ),
                                )
                            },
                            modifier = Modifier
                                .wrapContentSize()
                                .testTagAsId("ProductFilterScreenCategory${it.id}"),
                        )
                    }
                },
            )
            // Brand group, built the same way as the categories and driven by uiState.brands and
            // selectedBrand.
            FilterChips(
                titleRes = R.string.product_filter_dialog_brand_text,
                content = {
                    uiState.brands.forEach {
                        // Same id-equality rule as for categories, checked against selectedBrand.
                        val isSelected = uiState.selectedBrand == it.id
                        ChipWidget(
                            name = it.name,
                            selected = isSelected,
                            onClick = {
                                onAction(
                                    ProductFilterAction.OnSelectedBrandChanged(
                                        it,
                                    ),
                                )
                            },
                            modifier = Modifier
                                .wrapContentSize()
                                .testTagAsId("ProductFilterScreenBrand${it.id}"),
                        )
                    }
                },
            )
            // Storage group; chip labels come from StorageData.getName() rather than a name field.
            FilterChips(
                titleRes = R.string.product_filter_dialog_storage_text,
                content = {
                    uiState.storages.forEach {
                        // The operands are swapped compared with the other groups, but equality
                        // gives the same result: selected when the storage id equals
                        // selectedStorage.
                        val isSelected = it.id == uiState.selectedStorage
                        ChipWidget(
                            name = it.getName(),
                            selected = isSelected,
                            onClick = {
                                onAction(
                                    ProductFilterAction.OnSelectedStorageChanged(
                                        it,
                                    ),
                                )
                            },
                            modifier = Modifier
                                .wrapContentSize()
                                .testTagAsId("ProductFilterScreenStorage${it.id}"),
                        )
                    }
                },
            )
        }
        // The apply button only sends OnMainButtonClicked. It carries no selection, so the handler
        // must read the current choices from its own state.
        MainButton(
            text = stringResource(R.string.product_filter_dialog_apply_button_text),
            onClick = { onAction(ProductFilterAction.OnMainButtonClicked) },
            modifier = Modifier
                .testTagAsId("ProductFilterScreenMainButton")
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace400,
                )
                .align(Alignment.BottomCenter),
        )
    }
}

/**
 * FlowRow is marked experimental in the Compose layout library, so the opt-in is needed to call
 * it.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FilterChips(@StringRes titleRes: Int, content: @Composable () -> Unit) {
    Column(
        modifier = Modifier.testTagAsId("FilterChipsColumn"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title gets the same horizontal inset (brandSpace400) as the FlowRow below it, so the
        // title and the chips line up on the left.
        Text(
            text = stringResource(titleRes),
            modifier = Modifier
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                    bottom = LocalAppThemeV3.spacing.brandSpace300,
                )
                .testTagAsId("ProductFilterScreenText"),
            style = LocalAppThemeV3.typography.bodyAccentLarge,
        )
        // FlowRow places chips left to right and starts a new line when the next one does not fit
        // the full width. brandSpace100 separates chips both within a line and between lines.
        FlowRow(
            modifier = Modifier
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .fillMaxWidth()
                .testTagAsId("ProductFilterScreenFlowRow"),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100),
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100),
        ) {
            // Chips are emitted here, so their order in the row follows the caller's list order.
            content()
        }
        // Gap after each group, which separates it from the next group and, after the last group,
        // from the end of the column.
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace500))
    }
}

/**
 * Design-time preview with fixed sample data; onAction is empty, so taps in the preview change
 * nothing.
 */
@Preview
@Composable
private fun ProductFilterScreenPreview() {
    // The screen reads LocalAppThemeV3 for colors, spacing, sizing and typography, so the preview
    // is drawn inside Tele2AppThemeV3.
    Tele2AppThemeV3 {
        // Every sample item has id 1, while the selected ids are 2, 3 and 3. Under the id-equality
        // rule, 1 never equals the selected value, so no chip in any group draws as selected.
        ProductFilterScreen(
            uiState = ProductFilterUiState(
                lceState = LCEState.Content,
                categories = ImmutableList(
                    listOf(
                        CategoryMain(
                            id = 1,
                            name = "Телефоны",
                        ),
                        CategoryMain(
                            id = 1,
                            name = "Умные часы",
                        ),
                        CategoryMain(
                            id = 1,
                            name = "Аксессуары",
                        ),
                        CategoryMain(
                            id = 1,
                            name = "Планшеты",
                        ),
                    ),
                ),
                selectedCategory = 2,
                brands = ImmutableList(
                    listOf(
                        BrandData(
                            id = 1,
                            iconUrl = "iconUrl",
                            name = "Apple",
                        ),
                        BrandData(
                            id = 1,
                            iconUrl = "iconUrl",
                            name = "Honor",
                        ),
                        BrandData(
                            id = 1,
                            iconUrl = "iconUrl",
                            name = "Huawei",
                        ),
                        BrandData(
                            id = 1,
                            iconUrl = "iconUrl",
                            name = "Samsung",
                        ),
                    ),
                ),
                selectedBrand = 3,
                storages = ImmutableList(
                    listOf(
                        StorageData(
                            id = 1,
                            capacity = 85,
                            measurement = "GB",
                            productId = null,
                        ),
                        StorageData(
                            id = 1,
                            capacity = 128,
                            measurement = "GB",
                            productId = null,
                        ),
                        StorageData(
                            id = 1,
                            capacity = 512,
                            measurement = "GB",
                            productId = null,
                        ),
                    ),
                ),
                selectedStorage = 3,
            ),
            onAction = { },
        )
    }
}
