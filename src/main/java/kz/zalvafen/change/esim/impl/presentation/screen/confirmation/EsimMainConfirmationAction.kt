/*
 * User events that the eSIM confirmation screen sends: a back press and a main button click.
 */
package kz.zalvafen.change.esim.impl.presentation.screen.confirmation

sealed interface EsimMainConfirmationAction {
    data object OnBackPressed : EsimMainConfirmationAction
    data object OnMainButtonClicked : EsimMainConfirmationAction
}
