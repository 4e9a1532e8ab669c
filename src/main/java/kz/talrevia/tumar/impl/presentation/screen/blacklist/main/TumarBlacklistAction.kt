/*
 * Lists the user and navigation events that the blacklist screen sends to its state holder.
 */
package kz.talrevia.tumar.impl.presentation.screen.blacklist.main

internal sealed interface TumarBlacklistAction {
    /**
     * The result is untyped, so the handler must check its runtime type before using it.
     */
    class OnNavigationResult(val result: Any) : TumarBlacklistAction
    data object OnBackClicked : TumarBlacklistAction
    data object OnRefreshPage : TumarBlacklistAction
    data object OnRefreshPageAfterError : TumarBlacklistAction
    class OnDomainDeleteClicked(val domain: String) : TumarBlacklistAction
    data object OnAddDomainButtonClicked : TumarBlacklistAction
}
