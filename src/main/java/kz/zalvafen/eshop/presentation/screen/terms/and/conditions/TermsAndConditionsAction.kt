/*
 * User actions the terms screen sends; back press is the only one.
 */
package kz.zalvafen.eshop.presentation.screen.terms.and.conditions

sealed interface TermsAndConditionsAction {
    data object OnBackPressed : TermsAndConditionsAction
}
