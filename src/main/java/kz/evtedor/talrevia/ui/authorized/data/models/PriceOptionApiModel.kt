/*
 * Carries a price option's type, title, subtitle and icon URL; any of them may be null.
 */
package kz.evtedor.talrevia.ui.authorized.data.models

data class PriceOptionApiModel(
    val type: String?,
    val title: String?,
    val subtitle: String?,
    val iconUrl: String?,
)
