/*
 * Fetches the page over the network, unwraps the response envelope and maps it to the domain
 * model.
 */
package kz.zalvafen.page.impl.data.repository

import kz.zalvafen.page.api.domain.model.Page
import kz.zalvafen.page.api.domain.repository.PageRepository
import kz.zalvafen.page.impl.data.mapper.PageApiModelMapper
import kz.zalvafen.page.impl.data.source.remote.PageNetworkDataSource

class DefaultPageRepository(
    private val pageNetworkDataSource: PageNetworkDataSource,
    private val pageApiModelMapper: PageApiModelMapper
) : PageRepository {

    override suspend fun getPage(url: String): Page {
        // A missing data or page section maps to an empty Page rather than an error, while
        // failures thrown by the network call propagate.
        return pageApiModelMapper.map(
            pageNetworkDataSource.getPage(url)
                .data
                ?.page
        )
    }
}
