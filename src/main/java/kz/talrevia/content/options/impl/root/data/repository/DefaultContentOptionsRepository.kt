/*
 * Implements the content options repository by fetching from the network source and passing the
 * whole response wrapper to the mapper's map function. The page type is sent as its toString text,
 * and a null page type is passed on as a null query value.
 */
package kz.talrevia.content.options.impl.root.data.repository

import kz.talrevia.content.options.api.root.domain.model.ContentOptions
import kz.talrevia.content.options.api.root.domain.model.PageType
import kz.talrevia.content.options.api.root.domain.repository.ContentOptionsRepository
import kz.talrevia.content.options.impl.root.data.mapper.ContentOptionsApiModelMapper
import kz.talrevia.content.options.impl.root.data.source.ContentOptionsNetworkDataSource

internal class DefaultContentOptionsRepository(
    private val contentOptionsNetworkDataSource: ContentOptionsNetworkDataSource,
    private val contentOptionsApiModelMapper: ContentOptionsApiModelMapper,
) : ContentOptionsRepository {

    override suspend fun getContentOptions(pageType: PageType?): ContentOptions {
        // Exceptions from the request are not caught here, so they reach the caller unchanged.
        return contentOptionsNetworkDataSource
            .getContentOptions(pageType?.toString())
            .let(contentOptionsApiModelMapper::map)
    }
}
