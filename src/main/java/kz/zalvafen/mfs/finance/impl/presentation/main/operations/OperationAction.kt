/*
 * Enumerates every user and lifecycle event the operations screen sends to its handler, from
 * resume, retry and refresh to clicks on favorites, offers, options and banners. Object cases
 * carry no data, while class cases carry the clicked item or a measured value.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.operations

import kz.zalvafen.mfs.adbanner.api.domain.model.AdBanner
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.Favorite
import kz.zalvafen.mfs.finance.impl.domain.model.main.operations.Offer
import kz.zalvafen.mfs.finance.impl.domain.model.main.operations.Option

sealed interface OperationAction {
    data object OnResume : OperationAction
    data object OnRetry : OperationAction
    data object OnLoadMoreOffers : OperationAction
    data class OnDispose(val positionState: Int) : OperationAction
    data object OnRefreshPage : OperationAction
    data class OnFavoriteClick(val favorite: Favorite) : OperationAction
    data object OnFavoriteAllBtnClick : OperationAction
    data class OnOfferClick(val offer: Offer) : OperationAction
    data class OnOptionClick(val option: Option) : OperationAction
    data class OnBannerClick(val banner: AdBanner) : OperationAction
    /**
     * This is a plain class rather than a data class, so two events with the same width compare by
     * identity and are never equal.
     */
    class OnScreenWidthCalculated(val width: Int) : OperationAction
    /**
     * The result is typed Any, so receivers must check its runtime type before using it.
     */
    data class OnResult(val result: Any) : OperationAction
}
