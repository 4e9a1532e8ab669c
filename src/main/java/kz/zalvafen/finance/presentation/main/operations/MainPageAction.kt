/*
 * Defines the closed set of main-page user actions; a banner click carries the clicked banner.
 */
package kz.zalvafen.finance.presentation.main.operations

import kz.zalvafen.finance.domain.model.main.operations.AdBanner

internal sealed interface MainPageAction {
    data class OnBannerClick(val banner: AdBanner) : MainPageAction
}
