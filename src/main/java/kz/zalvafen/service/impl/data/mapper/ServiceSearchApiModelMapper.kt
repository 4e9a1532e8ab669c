/*
 * Maps a nullable search response into ServiceSearch, blanking missing strings and dropping null
 * results.
 */
package kz.zalvafen.service.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.service.impl.data.model.ServiceSearchApiModel
import kz.zalvafen.service.impl.domain.model.ServiceSearch

class ServiceSearchApiModelMapper : Mapper<ServiceSearchApiModel, ServiceSearch>() {

    /**
     * A null response yields an empty result list and an empty message; null entries among the
     * results are skipped in order.
     */
    override fun map(from: ServiceSearchApiModel?) = ServiceSearch(
        searchResults = from?.searchResults?.mapNotNull { result -> result?.let(::mapSearchResult) }.orEmpty(),
        searchResultsEmptyMessage = from?.searchResultsEmptyMessage.orEmpty(),
    )

    private fun mapSearchResult(from: ServiceSearchApiModel.Result) = ServiceSearch.Result(
        serviceId = from.serviceId.orEmpty(),
        title = from.title.orEmpty(),
        subtitle = from.subtitle.orEmpty(),
    )
}
