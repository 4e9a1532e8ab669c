/*
 * Lists the user and playback events the highlights explorer screen reports to its handler; being
 * a sealed interface, the set is closed, so a when over it can be exhaustive.
 */
package kz.talrevia.highlights.impl.presentation.screen.explorer

internal sealed interface HighlightsExplorerAction {

    /**
     * Carries the raw action string attached to the pressed button.
     */
    class OnButtonClick(val action: String) : HighlightsExplorerAction

    data object OnBackClick : HighlightsExplorerAction

    data object OnLeftEdgeClick : HighlightsExplorerAction

    data object OnRightEdgeClick : HighlightsExplorerAction

    data object OnRefreshPage : HighlightsExplorerAction

    data object OnConditionsClick : HighlightsExplorerAction

    data object OnFinishedProgress : HighlightsExplorerAction

    class OnPauseStateChanged(val isPaused: Boolean) : HighlightsExplorerAction
}
