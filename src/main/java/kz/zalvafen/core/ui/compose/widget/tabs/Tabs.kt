/*
 * Builds a themed material tab row from a list of titles. The indicator and the tab content are
 * defined once and shared by the scrollable and fixed variants. The caller owns the selection: a
 * tap only reports the index and title, and the underline moves once selectedIndex changes.
 */
package kz.zalvafen.core.ui.compose.widget.tabs

import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * A row of tabs titled [tabs], the one at [selectedIndex] underlined. A tap reports the tab's
 * index and title to [onTabSelected]. Scrollable tabs keep their own widths and scroll sideways;
 * fixed ones share the width equally.
 */
@Composable
fun Tabs(
    tabs: ImmutableList<String>,
    selectedIndex: Int,
    onTabSelected: (Int, String) -> Unit,
    modifier: Modifier = Modifier,
    isScrollable: Boolean = true,
) {
    val backgroundColor = LocalAppThemeV3.color.tabBackgroundDefault
    // The range check means an out-of-range selectedIndex, such as -1 or a value equal to the tab
    // count, draws no underline instead of indexing past tabPositions.
    val indicator = @Composable { tabPositions: List<TabPosition> ->
        if (selectedIndex in tabPositions.indices) {
            TabRowDefaults.Indicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                color = LocalAppThemeV3.color.tabBackgroundIndicator,
            )
        }
    }
    // The title colour is the same for selected and unselected tabs, so only the underline marks
    // the selection.
    val tabsContent = @Composable {
        tabs.forEachIndexed { index, title ->
            Tab(
                selected = index == selectedIndex,
                onClick = { onTabSelected(index, title) },
                modifier = Modifier.testTagAsId("TabsTab$index"),
                text = {
                    Text(
                        text = title,
                        color = LocalAppThemeV3.color.tabTextTitle,
                        style = LocalAppThemeV3.typography.bodyAccentMedium,
                    )
                },
            )
        }
    }
    if (isScrollable) {
        // edgePadding of 0.dp starts the first tab flush with the row's start edge instead of
        // material's default inset.
        ScrollableTabRow(
            selectedTabIndex = selectedIndex,
            modifier = modifier,
            backgroundColor = backgroundColor,
            edgePadding = 0.dp,
            indicator = indicator,
            tabs = tabsContent,
        )
    } else {
        // TabRow gives every tab an equal share of the row width, whatever the length of its
        // title.
        TabRow(
            selectedTabIndex = selectedIndex,
            modifier = modifier,
            backgroundColor = backgroundColor,
            indicator = indicator,
            tabs = tabsContent,
        )
    }
}
