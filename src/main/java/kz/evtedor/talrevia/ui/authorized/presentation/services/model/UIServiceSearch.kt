/*
 * Holds a minimum symbol count and an error text for search.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.services.model

data class UIServiceSearch(
    val minSymbolCount: Int,
    val error: String
)
