/*
 * Lists the user actions the history screen handles, which is only a back click.
 */
package kz.talrevia.alga.impl.presentation.screen.history

internal sealed interface AlgaHistoryAction {
    data object OnBackClick : AlgaHistoryAction
}
