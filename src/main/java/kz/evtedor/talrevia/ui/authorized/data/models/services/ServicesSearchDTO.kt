/*
 * Bundles query q with its SearchResultDTO list and a separate empty-results message string.
 */
package kz.evtedor.talrevia.ui.authorized.data.models.services

data class ServicesSearchDTO(
    val q: String,
    val searchResults: List<SearchResultDTO>,
    val searchResultsEmptyMessage: String
)
