package kz.zalvafen.core.domain.tooltips

/**
 * Where the tooltip arrow points: at the centre of the tooltip body or at the anchor view.
 */
enum class ArrowAlignment {
    ALIGN_BALLOON,

    ALIGN_ANCHOR,
}
