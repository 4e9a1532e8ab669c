/*
 * Copies a nullable paging API model field by field into a domain Pageable, returning null for
 * null input. Its nested sort goes through the injected SortApiModelToSortMapper, which yields
 * null when the sort is absent.
 */
package kz.zalvafen.notifications.pushes.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.notifications.pushes.data.model.PageableApiModel
import kz.zalvafen.notifications.pushes.domain.model.Pageable

class PageableApiModelToPageableMapper(private val sortApiModelToSortMapper: SortApiModelToSortMapper) : Mapper<PageableApiModel?, Pageable?>() {
    override fun map(from: PageableApiModel?): Pageable? {
        return from?.run {
            Pageable(
                offset = offset,
                sort = sortApiModelToSortMapper.map(sort),
                pageNumber = pageNumber,
                pageSize = pageSize,
                paged = paged,
                unpaged = unpaged
            )
        }
    }
}
