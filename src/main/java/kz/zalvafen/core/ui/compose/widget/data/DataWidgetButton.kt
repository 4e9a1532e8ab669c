/*
 * Describes a small data-widget button and maps its two-value Type one to one onto SmallButtonType
 * through a computed property.
 */
package kz.zalvafen.core.ui.compose.widget.data

import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType

data class DataWidgetButton(
    val text: String,
    val onClick: () -> Unit,
    val type: Type = Type.Primary,
    val isEnabled: Boolean = true
) {
    val smallButtonType: SmallButtonType
        get() = when (type) {
            Type.Primary -> SmallButtonType.Primary
            Type.Secondary -> SmallButtonType.Secondary
        }

    enum class Type {
        Primary, Secondary
    }
}
