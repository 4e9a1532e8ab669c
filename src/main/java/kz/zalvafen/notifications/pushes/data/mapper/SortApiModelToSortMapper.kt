/*
 * Maps a nullable sort API model to a domain Sort by copying its empty, sorted and unsorted flags.
 * Null input returns null, which the pageable mapper stores as its sort.
 */
package kz.zalvafen.notifications.pushes.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.notifications.pushes.data.model.SortApiModel
import kz.zalvafen.notifications.pushes.domain.model.Sort

class SortApiModelToSortMapper : Mapper<SortApiModel?, Sort?>() {
    override fun map(from: SortApiModel?): Sort? {
        return from?.run {
            Sort(
                empty = empty,
                sorted = sorted,
                unsorted = unsorted
            )
        }
    }
}
