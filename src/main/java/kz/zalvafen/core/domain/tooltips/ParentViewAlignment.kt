package kz.zalvafen.core.domain.tooltips

/**
 * The side of the parent view (anchor) on which a view-based tooltip appears: the same choice as
 * [TooltipAlignment].
 */
typealias ParentViewAlignment = TooltipAlignment
