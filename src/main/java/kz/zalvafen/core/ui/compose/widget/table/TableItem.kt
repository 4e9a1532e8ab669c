package kz.zalvafen.core.ui.compose.widget.table

import kz.zalvafen.core.ui.compose.widget.content.DataContentItem

/**
 * One row of a [TableWidget]: its texts and what a tap on it does.
 */
data class TableItem(
    val onClick: () -> Unit,
    val item: DataContentItem,
)
