/*
 * Holds the parsed offers-screen response, read by Gson. It groups all and personal offers,
 * history, option details, FAQ navigation, the match-3 game banner, the public offer, mini apps
 * and VAS entries. Every section is nullable, so any of them may be absent.
 */
package kz.zalvafen.gamification.offers.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.gamification.offers.impl.data.model.gameBanner.Match3GameApiModel
import kz.zalvafen.gamification.offers.impl.data.model.gameBanner.OptionDetailsApiModel
import kz.zalvafen.gamification.offers.impl.data.model.proposal.PublicOfferApiModel

/**
 * The property faqNavigate is read from the JSON key faqCategory. Renaming the property is
 * harmless, but changing the annotation would leave it null.
 */
internal data class GetOffersApiModel(
    @SerializedName("allOffers") val allOffers: OffersApiModel?,
    @SerializedName("personalOffers") val personalOffers: OffersApiModel?,
    @SerializedName("history") val history: HistoryApiModel?,
    @SerializedName("options") val options: List<OptionDetailsApiModel>?,
    @SerializedName("faqCategory") val faqNavigate: FaqNavigateApiModel?,
    @SerializedName("match3Game") val match3Game: Match3GameApiModel?,
    @SerializedName("publicOffer") val publicOffer: PublicOfferApiModel?,
    @SerializedName("miniApps") val miniApps: List<MiniAppApiModel>?,
    @SerializedName("vas") val vas: List<VasApiModel>?,
)
