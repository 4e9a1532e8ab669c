/*
 * User inputs of the eSIM main page: back and go button clicks.
 */
package kz.zalvafen.eshop.presentation.esim.main

sealed interface EsimMainPageAction {
    object OnBackButtonClicked : EsimMainPageAction
    object OnGoButtonClicked : EsimMainPageAction
}
