/*
 * Events that the agreements bottom sheet sends to its view model, covering the main button,
 * refresh and cancel interactions.
 */
package kz.zalvafen.agreements.impl.presentation.screen.agreements

internal sealed interface AgreementsAction {
    object OnButtonClicked : AgreementsAction
    object OnRefreshClicked : AgreementsAction
    object OnCanceled : AgreementsAction
    object OnCancelClicked : AgreementsAction
}
