/*
 * Immutable display model for one highlight page, built by HighlightsDetailDvoMapper; background,
 * autoTimer and buttons are non-null, while the text, color and conditions fields may be null.
 */
package kz.talrevia.highlights.impl.presentation.model

import kz.talrevia.core.ui.model.ClassicButtonDvo
import kz.talrevia.highlights.impl.domain.model.Highlights
import kz.zalvafen.core.ui.compose.list.ImmutableList

internal data class HighlightsDetailDvo(
    val background: String,
    val title: String?,
    val accent: String?,
    val subtitle: String?,
    val additionalText: Highlights.HighlightsDetail.AdditionalText?,
    val contentColorHex: String?,
    val autoTimer: Boolean,
    val conditions: Highlights.HighlightsDetail.Conditions?,
    val buttons: ImmutableList<ClassicButtonDvo>
)
