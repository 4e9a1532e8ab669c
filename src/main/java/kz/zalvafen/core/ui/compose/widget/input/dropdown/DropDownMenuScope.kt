package kz.zalvafen.core.ui.compose.widget.input.dropdown

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Scope for the content of [DropDownMenu].
 */
interface DropDownMenuScope {

    /**
     * A dropdown item.
     *
     * @param onClick Triggered when the item is selected.
     * @param modifier [Modifier] to be applied to the item layout.
     * @param enabled Controls the enabled state of the item.
     * @param contentPadding The padding around the item's content.
     * @param content The content displayed inside the item.
     */
    @Composable
    fun MenuItem(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        contentPadding: PaddingValues = DropDownMenuDefaults.menuItemPadding(),
        content: @Composable RowScope.() -> Unit,
    )
}
