/*
 * User inputs the result screen sends to the view model through action. OnSwitcherClick carries a
 * checked flag, and OnBannerClick carries the tapped banner.
 */
package kz.zalvafen.mfs.finance.impl.presentation.result

internal sealed interface ResultAction {

    data class OnSwitcherClick(val isChecked: Boolean) : ResultAction

    data object OnPrimaryButtonClicked : ResultAction

    data object OnSecondaryButtonClicked : ResultAction

    data object OnBackPressed : ResultAction

    data class OnBannerClick(
        val banner: ResultUiState.Banner,
    ) : ResultAction

}
