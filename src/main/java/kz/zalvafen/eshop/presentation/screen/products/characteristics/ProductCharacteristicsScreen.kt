/*
 * Shows a product's characteristic name/value pairs in a scrolling list under a toolbar whose
 * close icon sends OnCloseCurrentScreen through onAction. The screen keeps no state of its own: it
 * only reads state.characteristics and passes all input out through the callback. Nested scroll
 * interop lets the list's scrolling work together with a parent View that hosts this Compose
 * content.
 */
package kz.zalvafen.eshop.presentation.screen.products.characteristics

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.data.DataWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.R
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
fun ProductCharacteristicsScreen(
    state: ProductCharacteristicsUiState,
    onAction: (ProductCharacteristicsAction) -> Unit
) {
    // Colors come from the theme composition local, so the background follows whichever theme
    // wraps the screen.
    val color = LocalAppThemeV3.color
    // The back-click lambda is remembered with onAction as its key, so the toolbar gets the same
    // instance on every recomposition until the callback itself changes.
    Scaffold(
        modifier = Modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .testTagAsId("ProductCharacteristicsScreenScaffold"),
        topBar = {
            ToolbarWidget(
                title = stringResource(id = R.string.product_details_page_characteristics_text),
                modifier = Modifier.testTagAsId("ProductCharacteristicsScreenToolbar"),
                navigationIcon = rememberVectorPainter(image = Icons.Default.Close),
                onBackClick = remember(onAction) {
                    { onAction(ProductCharacteristicsAction.OnCloseCurrentScreen) }
                }
            )
        },
        backgroundColor = color.backgroundBaseConstant
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .testTagAsId("ProductCharacteristicsScreenLazyColumn"),
        ) {
            // The leading 8dp gap is a list item, so it scrolls away with the content instead of
            // staying fixed.
            item {
                Spacer(modifier = Modifier.height(8.dp))
            }

            // Each group is one lazy item that draws all of its values, and a group whose
            // characteristicValues is null gives an empty item. For groups with 4, 0 and null
            // values the list has 5 items (two spacers and three groups) and 4 DataWidgets.
            items(
                items = state.characteristics,
                itemContent = { group ->
                    group.characteristicValues?.forEach { item ->
                        DataWidget(
                            DataContentItem(
                                title = item.name.orEmpty(),
                                value = item.value
                            ),
                            modifier = Modifier.testTagAsId("ProductCharacteristicsScreen" + item.name)
                        )
                    }
                }
            )

            // The trailing 12dp gap also scrolls, appearing only at the end of the list.
            item {
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}

@Composable
@Preview
private fun ProductCharacteristicsScreenPreview() {
    Tele2AppTheme {
        // The default state has no groups, so the preview shows only the toolbar and the two
        // spacers.
        val state = ProductCharacteristicsUiState()
        ProductCharacteristicsScreen(
            state = state,
            onAction = {}
        )
    }
}
