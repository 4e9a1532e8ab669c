/*
 * Turns a wrapped chunks response into domain Chunk values, returning an empty list when data or
 * chunks is null.
 */
package kz.zalvafen.calllogs.impl.data.mapper

import kz.zalvafen.calllogs.impl.data.model.ChunksApiModel
import kz.zalvafen.calllogs.impl.domain.model.Chunk
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.toLocalTime

class ChunksApiModelMapper : Mapper<DataApiModel<ChunksApiModel>, List<Chunk>>() {

    override fun map(from: DataApiModel<ChunksApiModel>): List<Chunk> {
        return from.data?.chunks?.mapNotNull {
            // Entries without a talkTime are dropped; a missing channel becomes -1 and missing
            // text an empty string.
            if (it?.talkTime != null) Chunk(it.channel ?: -1, it.text.orEmpty(),
                it.talkTime.toLocalTime()) else null
        } ?: listOf()
    }

}
