/*
 * Draws the subcategory list as a sheet with rounded top corners and one switch row per item in
 * the ui state. A toggle is not applied here: it is sent up through onAction, and the switch
 * changes only when a new uiState arrives with that item's enabled flag changed.
 */
package kz.talrevia.tumar.impl.presentation.screen.detail.category

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import kz.talrevia.tumar.impl.presentation.screen.detail.TumarUiState
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.wrapper.selection.SelectionWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.selection.SelectionWrapperType
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Composable
internal fun TumarSubcategoryScreen(uiState: TumarUiState, onAction: (TumarSubcategoryAction) -> Unit) {
    // Only the top corners are rounded, so the block sits flush at the bottom; the vertical
    // padding adds space above the first row and below the last.
    Column(
        modifier = Modifier
            .testTagAsId("InternetSecureSubcategoryFragment")
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                shape = RoundedCornerShape(
                    topStart = LocalAppThemeV3.sizing.brandSize400,
                    topEnd = LocalAppThemeV3.sizing.brandSize400,
                )
            )
            .padding(vertical = LocalAppThemeV3.spacing.brandSpace200)
    ) {
        Column(Modifier.fillMaxWidth()) {
            // Rows follow the order of subcategoryItems, and an empty list leaves only the padded
            // background. The new switch value is discarded and the whole item is passed on, so
            // the handler decides the next state. The callback is remembered per onAction and
            // item, so recomposing with the same values reuses it.
            uiState.subcategoryItems.forEach { item ->
                SelectionWrapper(
                    item = DataContentItem(
                        title = item.title,
                        description = item.description
                    ),
                    selectionWrapperType = SelectionWrapperType.Switcher(
                        checked = item.enabled,
                        onCheckedChange = remember(onAction, item) { { _: Boolean ->
                            onAction(TumarSubcategoryAction.OnSubcategorySwitchClicked(item))
                        } }
                    ),
                    modifier = Modifier.testTagAsId("CategoryItem${item.id}"),
                )
            }
        }
    }
}

@Preview
@Composable
private fun SubcategoryPreview() {
    TalreviaAppThemeV3 {
        // The preview uses a default TumarUiState and an action handler that does nothing.
        TumarSubcategoryScreen(
            uiState = TumarUiState(),
            onAction = {}
        )
    }
}
