/*
 * Converts domain highlight details into display models by copying each field across and turning
 * every detail's buttons into ClassicButtonDvo items. Both the button list and the outer list are
 * wrapped with immutableListOf, so the results are ImmutableList. The map calls keep the input
 * order of details and buttons, and an empty input list yields an empty result.
 */
package kz.talrevia.highlights.impl.presentation.mapper

import kz.talrevia.core.ui.model.ClassicButtonDvo
import kz.talrevia.core.ui.utils.ext.convertToMainButtonType
import kz.talrevia.highlights.impl.domain.model.Highlights
import kz.talrevia.highlights.impl.presentation.model.HighlightsDetailDvo
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf

internal class HighlightsDetailDvoMapper : Mapper<List<Highlights.HighlightsDetail>, ImmutableList<HighlightsDetailDvo>>() {

    override fun map(from: List<Highlights.HighlightsDetail>): ImmutableList<HighlightsDetailDvo> {
        val detailsDvo = from.map {
            // The unnamed false argument fills the fourth constructor parameter by position.
            val buttonsDvo = it.buttons.map { item ->
                ClassicButtonDvo(
                    title = item.title,
                    action = item.action,
                    type = item.type.convertToMainButtonType(),
                    false,
                    enabled = item.enabled
                )
            }
            HighlightsDetailDvo(
                background = it.background,
                title = it.title,
                accent = it.accent,
                subtitle = it.subtitle,
                additionalText = it.additionalText,
                contentColorHex = it.contentColorHex,
                autoTimer = it.autoTimer,
                conditions = it.conditions,
                buttons = immutableListOf(buttonsDvo)
            )
        }
        return immutableListOf(detailsDvo)
    }
}
