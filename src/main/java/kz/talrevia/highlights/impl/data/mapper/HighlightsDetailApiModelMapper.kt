/*
 * Maps the nullable list of story API models to domain stories. It drops null entries and null
 * buttons and fills in defaults, so the result is never null. Optional nested blocks are built
 * only when both of their required strings are present.
 */
package kz.talrevia.highlights.impl.data.mapper

import kz.talrevia.core.api.mapper.ClassicButtonApiModelMapper
import kz.talrevia.highlights.impl.data.model.HighlightsApiModel
import kz.talrevia.highlights.impl.domain.model.Highlights
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.isNotNull

internal class HighlightsDetailApiModelMapper(
    private val classicButtonApiModelMapper: ClassicButtonApiModelMapper
) : Mapper<List<HighlightsApiModel.HighlightsDetail?>?, List<Highlights.HighlightsDetail>>() {

    override fun map(from: List<HighlightsApiModel.HighlightsDetail?>?): List<Highlights.HighlightsDetail> {
        return from?.mapNotNull {
            // A missing background becomes empty and autoTimer defaults to true. Buttons go
            // through the shared ClassicButtonApiModelMapper, and null entries are skipped.
            it?.let {
                Highlights.HighlightsDetail(
                    background = it.background.orEmpty(),
                    title = it.title,
                    accent = it.accent,
                    subtitle = it.subtitle,
                    additionalText = getAdditionalTextOrNull(it.additionalText),
                    contentColorHex = it.contentColorHex,
                    autoTimer = it.autoTimer ?: true,
                    conditions = getConditionsOrNull(it.conditions),
                    buttons = it.buttons?.mapNotNull { buttonApiModel ->
                        buttonApiModel?.let(classicButtonApiModelMapper::map)
                    }.orEmpty()
                )
            }
        }.orEmpty()
    }

    private fun getAdditionalTextOrNull(
        additionalTextApiModel: HighlightsApiModel.HighlightsDetail.AdditionalText?
    ): Highlights.HighlightsDetail.AdditionalText? {
        val text = additionalTextApiModel?.text
        val background = additionalTextApiModel?.background

        // Both text and background must be non-null, or the whole block is dropped. Opacity is
        // optional and defaults to 1f, so a block with only text and opacity still yields null.
        return if (text.isNotNull() && background.isNotNull()) {
            Highlights.HighlightsDetail.AdditionalText(
                text = text.orEmpty(),
                background = background.orEmpty(),
                opacity = additionalTextApiModel?.opacity ?: 1f
            )
        } else {
            null
        }
    }

    private fun getConditionsOrNull(
        conditionsApiModel: HighlightsApiModel.HighlightsDetail.Conditions?
    ): Highlights.HighlightsDetail.Conditions? {
        val text = conditionsApiModel?.text
        val link = conditionsApiModel?.link

        // The same rule applies here: a conditions block with text but no link, or a link but no
        // text, is discarded.
        return if (text.isNotNull() && link.isNotNull()) {
            Highlights.HighlightsDetail.Conditions(text.orEmpty(), link.orEmpty())
        } else {
            null
        }
    }
}
