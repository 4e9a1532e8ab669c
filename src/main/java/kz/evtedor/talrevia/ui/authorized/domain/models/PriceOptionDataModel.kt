/*
 * Immutable text-and-icon description of one price option; every field may be null.
 */
package kz.evtedor.talrevia.ui.authorized.domain.models

data class PriceOptionDataModel(
    val type: String?,
    val title: String?,
    val subtitle: String?,
    val iconUrl: String?,
)
