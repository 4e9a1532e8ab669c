/*
 * Defines two arrow alignment choices; the constants carry no data.
 */
package kz.zalvafen.core.domain.tooltips

enum class ArrowOrientationRules {
    ALIGN_ANCHOR,

    ALIGN_FIXED
}
