/*
 * User events from the eSIM main page, plus results from screens it opened, which arrive untyped.
 */
package kz.zalvafen.change.esim.impl.presentation.screen.main

internal sealed interface EsimMainPageAction {

    data object OnGoButtonClicked : EsimMainPageAction

    class OnNavigationResult(
        val result: Any
    ) : EsimMainPageAction

    data object OnActionButtonClicked : EsimMainPageAction

    data object OnBackButtonClicked : EsimMainPageAction

}
