/*
 * Declares the banner operations the home screen uses: loading banners for a country, with the
 * result handed to a callback, plus hooks for banners being shown, tapped and swiped.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.banners

import kz.zalvafen.core.domain.model.banner.Banner
import kz.zalvafen.core.ui.compose.list.ImmutableList

interface BannersContentOptionsController {

    fun getBanners(
        countryId: Int,
        onSuccess: (ImmutableList<Banner>) -> Unit,
    )

    fun onBannerShown(
        slug: String,
        position: Int,
    )

    fun onBannerAction(
        banner: Banner,
        position: Int,
        isButtonClick: Boolean,
        onAction: (Banner) -> Unit,
    )

    fun onBannerSwipe(
        isForward: Boolean,
    )
}
