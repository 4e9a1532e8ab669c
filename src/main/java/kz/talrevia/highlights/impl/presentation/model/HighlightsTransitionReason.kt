/*
 * Distinguishes why a highlights transition happened: timer end, right-zone tap, Go click.
 */
package kz.talrevia.highlights.impl.presentation.model

internal enum class HighlightsTransitionReason {
    TIMER_FINISHED,
    TAP_ON_RIGHT_ZONE,
    GO_BUTTON_CLICK
}
