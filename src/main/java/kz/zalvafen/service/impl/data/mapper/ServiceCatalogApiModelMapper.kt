/*
 * Builds a ServiceCatalog from a nullable API model and never returns null parts. The caption, the
 * tab titles and each category's fields default to empty strings, and null categories are skipped.
 */
package kz.zalvafen.service.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.service.impl.data.model.ServiceCatalogApiModel
import kz.zalvafen.service.impl.domain.model.ServiceCatalog

internal class ServiceCatalogApiModelMapper : Mapper<ServiceCatalogApiModel?, ServiceCatalog>() {

    /**
     * A null model still produces a catalog: an empty caption, a tab with empty titles and no
     * categories.
     */
    override fun map(from: ServiceCatalogApiModel?): ServiceCatalog = ServiceCatalog(
            caption = from?.caption.orEmpty(),
            tab = mapTab(from?.tab),
            categories = from?.categories?.mapNotNull {
                // Null entries are removed here, so mapCategory only ever receives non-null
                // categories.
                when (it) {
                    null -> null
                    else -> mapCategory(it)
                }
            }.orEmpty()
    )

    /**
     * The tab is always built, even from a null source, so callers get two strings and never a
     * missing tab.
     */
    private fun mapTab(from: ServiceCatalogApiModel.Tab?) = ServiceCatalog.Tab(
            allServicesTitle = from?.allServicesTitle.orEmpty(),
            activeServicesTitle = from?.activeServicesTitle.orEmpty()
    )

    private fun mapCategory(from: ServiceCatalogApiModel.Category) = ServiceCatalog.Category(
            categoryId = from.categoryId.orEmpty(),
            title = from.title.orEmpty(),
            imageUrl = from.imageUrl.orEmpty(),
            action = from.action.orEmpty()
    )
}
