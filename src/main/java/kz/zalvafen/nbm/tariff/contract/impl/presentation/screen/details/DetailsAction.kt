/*
 * User intents raised by the details screen and handed to the view model's action method.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.details

sealed interface DetailsAction {
    object OnRefreshClick : DetailsAction
    object OnBackClick : DetailsAction
    object OnDocumentClick : DetailsAction
}
