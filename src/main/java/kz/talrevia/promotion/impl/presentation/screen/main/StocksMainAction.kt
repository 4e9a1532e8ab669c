/*
 * Declares the only user action on the stocks main screen, a close-button tap, which the view
 * model handles.
 */
package kz.talrevia.promotion.impl.presentation.screen.main

internal sealed interface StocksMainAction {

    object OnCloseClick : StocksMainAction
}
