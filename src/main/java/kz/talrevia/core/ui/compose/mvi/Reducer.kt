package kz.talrevia.core.ui.compose.mvi

/**
 * One change of a screen's state: takes the current state and returns the next one.
 */
fun interface Reducer<State> {
    fun reduce(state: State): State
}
