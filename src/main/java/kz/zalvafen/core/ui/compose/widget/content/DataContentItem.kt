/*
 * Holds the texts of one data content entry: a required title, four optional texts that stay null
 * when absent, and a revert flag that defaults to false.
 */
package kz.zalvafen.core.ui.compose.widget.content

import androidx.compose.runtime.Immutable

@Immutable
data class DataContentItem(
    val title: DataContentDefaults.TextItem,
    val revert: Boolean = false,
    val value: DataContentDefaults.TextItem? = null,
    val subTitle: DataContentDefaults.TextItem? = null,
    val subValue: DataContentDefaults.TextItem? = null,
    val description: DataContentDefaults.TextItem? = null,
) {

    /**
     * Wraps each non-null string in a TextItem with clipped overflow and no line limit, while a
     * null string stays null instead of becoming an item.
     */
    constructor(
        title: String,
        revert: Boolean = false,
        value: String? = null,
        subTitle: String? = null,
        subValue: String? = null,
        description: String? = null,
    ): this(
        title = DataContentDefaults.TextItem(title),
        value = value?.let(DataContentDefaults::TextItem),
        subTitle = subTitle?.let(DataContentDefaults::TextItem),
        subValue = subValue?.let(DataContentDefaults::TextItem),
        description = description?.let(DataContentDefaults::TextItem),
        revert = revert
    )
}
