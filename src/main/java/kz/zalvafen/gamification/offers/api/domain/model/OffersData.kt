/*
 * Bundles all offer-related sections into one immutable value; allOffers and personalOffers share
 * the Offers shape, and only banners and match3Game may be null.
 */
package kz.zalvafen.gamification.offers.api.domain.model

import kz.zalvafen.gamification.offers.api.domain.model.gameBanner.OptionBanner
import kz.zalvafen.gamification.offers.api.domain.model.proposal.PublicOffer

data class OffersData(
    val allOffers: Offers,
    val personalOffers: Offers,
    val history: OffersHistory,
    val banners: List<OptionBanner>?,
    val faqCategory: FaqNavigateData,
    val match3Game: Match3Game?,
    val publicOffer: PublicOffer,
    val miniApps: List<MiniApp>,
    val vas : List<Vas>
)
