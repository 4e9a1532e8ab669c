/*
 * Sealed set of user actions the contacts screen passes to its action handler, so a when over them
 * can be exhaustive.
 */
package kz.zalvafen.mfs.finance.impl.presentation.insurance.product.contacts

sealed interface ProductContactsAction {
    data object OnCancelButtonClicked : ProductContactsAction
    data object OnFillButtonClicked : ProductContactsAction
    data object OnRetryButtonClicked : ProductContactsAction
    data class OnContactClicked(val link: String) : ProductContactsAction
}
