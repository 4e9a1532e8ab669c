/*
 * Lists the user events on the result screen. The interface is sealed, so a when over ResultAction
 * can cover every case without an else branch.
 */
package kz.zalvafen.finance.presentation.result

import kz.zalvafen.finance.presentation.navigation.result.ResultNavigation

internal sealed interface ResultAction {
    data class OnBannerClick(
        val banner: ResultUiState.Banner
    ) : ResultAction

    data class OnBtnClick(
        val navigation: ResultNavigation
    ) : ResultAction

    data class OnSwitcherClick(
        val isChecked: Boolean
    ) : ResultAction

    object OnBackPressed : ResultAction
}
