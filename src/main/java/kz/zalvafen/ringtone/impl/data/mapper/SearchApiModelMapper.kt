/*
 * Turns a wrapped search response into a list of search items, each with a name and a type.
 */
package kz.zalvafen.ringtone.impl.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.ringtone.impl.data.model.SearchApiModel
import kz.zalvafen.ringtone.impl.domain.model.SearchItem

internal class SearchApiModelMapper : Mapper<DataApiModel<SearchApiModel>, List<SearchItem>>() {

    override fun map(from: DataApiModel<SearchApiModel>): List<SearchItem> {
        // Null data or null searches gives an empty list; a missing name or type becomes an empty
        // string, so no item is dropped.
        return from.data?.searches?.map {
            SearchItem(
                name = it.name ?: "",
                type = it.type ?: ""
            )
        } ?: emptyList()
    }
}
