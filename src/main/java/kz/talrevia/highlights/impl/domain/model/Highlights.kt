/*
 * Immutable data model for a set of highlights: a code, a status and a header, plus an ordered
 * list of story entries, each holding text, colour strings, an auto-timer flag, optional extra
 * blocks and buttons.
 */
package kz.talrevia.highlights.impl.domain.model

import kz.talrevia.core.domain.model.ClassicButton

data class Highlights(
    val code: Code,
    val status: Status,
    val header: String,
    val stories: List<HighlightsDetail>
) {

    data class HighlightsDetail(
        val background: String,
        val title: String?,
        val accent: String?,
        val subtitle: String?,
        val additionalText: AdditionalText?,
        val contentColorHex: String?,
        val autoTimer: Boolean,
        val conditions: Conditions?,
        val buttons: List<ClassicButton>
    ) {
        data class AdditionalText(
            val text: String,
            val background: String,
            val opacity: Float
        )

        /**
         * Both the text and the link are required once this block exists, but the block itself is
         * nullable in HighlightsDetail.
         */
        data class Conditions(
            val text: String,
            val link: String
        )
    }

    enum class Code {
        NEW_YEAR,
        NAURYZ,
        UNKNOWN
    }

    enum class Status {
        NOT_MATCH_CONDITIONS,
        TAKEN_GIFT,
        NOT_TAKEN_GIFT,
        UNKNOWN
    }
}
