/*
 * Search results, each with service id, title and subtitle, plus a message for an empty result
 * list.
 */
package kz.zalvafen.service.impl.domain.model

data class ServiceSearch(
    val searchResults: List<Result>,
    val searchResultsEmptyMessage: String
) {
    data class Result(
        val serviceId: String,
        val title: String,
        val subtitle: String
    )
}
