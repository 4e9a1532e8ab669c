/*
 * Converts a wrapped highlights response into the domain Highlights. It gives every missing field
 * a default and hands the story list to HighlightsDetailApiModelMapper.
 */
package kz.talrevia.highlights.impl.data.mapper

import kz.talrevia.highlights.impl.data.model.HighlightsApiModel
import kz.talrevia.highlights.impl.domain.model.Highlights
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class HighlightsApiModelMapper(
    private val highlightsDetailApiModelMapper: HighlightsDetailApiModelMapper
) : Mapper<DataApiModel<HighlightsApiModel>, Highlights>() {

    override fun map(from: DataApiModel<HighlightsApiModel>): Highlights {
        val data = from.data
        return Highlights(
            code = data?.code?.let {
                // Matching ignores case because of uppercase. A null code, or one with no matching
                // enum constant, falls back to UNKNOWN instead of throwing. Status follows the
                // same rule below.
                runCatching { Highlights.Code.valueOf(it.uppercase()) }.getOrNull()
            } ?: Highlights.Code.UNKNOWN,
            status = data?.status?.let {
                runCatching { Highlights.Status.valueOf(it.uppercase()) }.getOrNull()
            } ?: Highlights.Status.UNKNOWN,
            header = data?.header.orEmpty(),
            stories = highlightsDetailApiModelMapper.map(data?.stories)
        )
    }
}
