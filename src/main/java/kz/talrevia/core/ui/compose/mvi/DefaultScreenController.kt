package kz.talrevia.core.ui.compose.mvi

/**
 * The state-and-effect holder that a ViewModel delegates its [ScreenController] to.
 */
typealias DefaultScreenController<Action, State, Effect> =
    kz.zalvafen.core.ui.compose.mvi.DefaultScreenController<Action, State, Effect>
