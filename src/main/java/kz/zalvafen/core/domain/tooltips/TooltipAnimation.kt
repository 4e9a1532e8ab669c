/*
 * Lists five tooltip animation styles, including NONE; values carry no data.
 */
package kz.zalvafen.core.domain.tooltips

enum class TooltipAnimation {
    NONE,

    ELASTIC,

    FADE,

    CIRCULAR,

    OVERSHOOT
}
