package kz.talrevia.core.ui.compose.mvi

/**
 * A screen's controller: its actions in, its UI state and one-off effects out. The same contract as
 * the core's one.
 */
typealias ScreenController<Action, State, Effect> =
    kz.zalvafen.core.ui.compose.mvi.ScreenController<Action, State, Effect>
