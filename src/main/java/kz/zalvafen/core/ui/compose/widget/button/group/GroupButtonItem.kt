/*
 * Describes one button: label, click action, enabled (default true), loading (default false).
 */
package kz.zalvafen.core.ui.compose.widget.button.group

data class GroupButtonItem(
    val text: String,
    val onClick: () -> Unit,
    val enabled: Boolean = true,
    val isLoading: Boolean = false,
)
