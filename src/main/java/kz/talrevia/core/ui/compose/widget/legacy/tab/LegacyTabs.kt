/*
 * Draws a row of text tabs from a list of names and marks the tab whose name equals
 * selectedTabName with a primary-colored indicator and a magenta label. The selected position is
 * looked up from the name. A click only reports the tapped name through onClick and does not move
 * the selection, so the caller must pass that name back as selectedTabName for the highlight to
 * follow.
 */
package kz.talrevia.core.ui.compose.widget.legacy.tab

import androidx.compose.material.LocalContentColor
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.talrevia.core.ui.compose.theme.LegacyAppTheme
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.extension.shadow
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
fun LegacyTabs(
    tabsName: ImmutableList<String>,
    selectedTabName: String,
    onClick: (tabName: String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Keyed on both inputs so the index is looked up again whenever the list or the name changes.
    // For example, "Tab2" in ["Tab1", "Tab2"] gives 1, and with duplicate names the first match
    // wins.
    val selectedTabIndex = remember(key1 = tabsName, key2 = selectedTabName) { mutableStateOf(tabsName.indexOf(selectedTabName)) }
    val palette = LocalAppTheme.colors

    // The empty divider drops TabRow's default bottom line, leaving the shadow as the row's only
    // edge.
    TabRow(
        selectedTabIndex = selectedTabIndex.value,
        modifier = modifier.shadow(),
        backgroundColor = palette.colorFillLight,
        contentColor = palette.colorText,
        indicator = { tabPositions: List<TabPosition> ->
            TabRowDefaults.Indicator(
                modifier = Modifier.testTagAsId("LegacyTabsIndicator")
                    .tabIndicatorOffset(tabPositions[selectedTabIndex.value]),
                color = LocalAppTheme.colors.colorPrimaryBase,
            )
        },
        divider = {},
    ) {
        // The label's color reads LocalContentColor, which Tab fills from selectedContentColor or
        // unselectedContentColor depending on selected.
        tabsName.forEachIndexed { index, name ->
            Tab(
                selected = selectedTabIndex.value == index,
                onClick = { onClick(name) },
                modifier = Modifier.testTagAsId("LegacyTabsTab"),
                text = {
                    Text(
                        text = name,
                        modifier = Modifier.testTagAsId("LegacyTabsTabName"),
                        color = LocalContentColor.current,
                        style = LegacyAppTheme.legacyTypographies.talreviaProMedium,
                    )
                },
                selectedContentColor = LegacyAppTheme.legacyColors.additionalMagenta,
                unselectedContentColor = LocalContentColor.current,
            )
        }
    }
}

@Preview
@Composable
fun LegacyTabsPreview() {
    AppTheme {
        // "Tab1" resolves to index 0, so the preview shows the indicator under the first tab.
        LegacyTabs(
            tabsName = immutableListOf(
                "Tab1",
                "Tab2",
            ),
            selectedTabName = "Tab1",
            onClick = {}
        )
    }
}
