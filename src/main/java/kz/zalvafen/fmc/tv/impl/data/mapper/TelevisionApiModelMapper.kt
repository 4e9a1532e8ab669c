/*
 * Converts a television API model into Television, parsing its code into an enum and mapping
 * nested channels through TvChannelApiModelMapper, with empty defaults for missing fields.
 */
package kz.zalvafen.fmc.tv.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.tv.impl.data.model.TelevisionApiModel
import kz.zalvafen.fmc.tv.impl.domain.model.Television

internal class TelevisionApiModelMapper(
    private val tvChannelApiModelMapper: TvChannelApiModelMapper,
) : Mapper<TelevisionApiModel, Television>() {

    override fun map(from: TelevisionApiModel): Television {
        // Uppercasing makes the match case-insensitive. A null code falls back to UNKNOWN, and so
        // does a code such as "abc" with no matching constant, because valueOf throws and
        // runCatching turns that into null.
        val code = from.code?.uppercase()?.runCatching {
            Television.Code.valueOf(this)
        }?.getOrNull() ?: Television.Code.UNKNOWN

        return Television(
            code = code,
            channelsTitle = from.channelsTitle ?: "",
            channelsSubtitle = from.channelsSubtitle ?: "",
            channels = from.channels?.mapNotNull {
                // Null channel entries are skipped, and a missing list becomes empty.
                it?.let { tvChannelApiModelMapper.map(it) }
            } ?: emptyList(),
            urlText = from.urlText ?: "",
            url = from.url ?: "",
        )
    }
}
