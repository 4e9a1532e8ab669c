/*
 * Plain data holder: title and value strings, plus a nullable subtitle and icon URL.
 */
package kz.zalvafen.core.ui.compose.widget.balance

data class AdditionalBalanceDvo(
    val title: String,
    val subtitle: String?,
    val value: String,
    val iconUrl: String?,
)
