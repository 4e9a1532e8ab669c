/*
 * Lists the two user clicks that the processing screen reports through onAction.
 */
package kz.zalvafen.change.esim.impl.presentation.screen.processing

sealed interface EsimProcessingAction {
    object OnBackButtonClicked : EsimProcessingAction
    object OnMainButtonClicked : EsimProcessingAction
}
