/*
 * Converts the wrapped network response for the offers screen into the domain OffersData model.
 * Missing strings become empty text and missing numbers become zero, though a few optional
 * sections are left null. The public map method reads the optional payload and passes each section
 * to a private helper. Banner entries go through the details, attempts, target-options and counts
 * helpers in turn. Along the way it works out a few values: whether the play and match-3 buttons
 * are enabled, a prize timer, and a "fill/total" progress label. The class keeps no state between
 * calls.
 */
package kz.zalvafen.gamification.offers.impl.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.domain.util.ext.isNotNull
import kz.zalvafen.gamification.offers.api.domain.model.DefaultOffer
import kz.zalvafen.gamification.offers.api.domain.model.FaqNavigateData
import kz.zalvafen.gamification.offers.api.domain.model.Match3Game
import kz.zalvafen.gamification.offers.api.domain.model.MiniApp
import kz.zalvafen.gamification.offers.api.domain.model.OfferItem
import kz.zalvafen.gamification.offers.api.domain.model.OfferTag
import kz.zalvafen.gamification.offers.api.domain.model.Offers
import kz.zalvafen.gamification.offers.api.domain.model.OffersData
import kz.zalvafen.gamification.offers.api.domain.model.OffersHistory
import kz.zalvafen.gamification.offers.api.domain.model.PersonalOfferStatus
import kz.zalvafen.gamification.offers.api.domain.model.Vas
import kz.zalvafen.gamification.offers.api.domain.model.gameBanner.AttemptsData
import kz.zalvafen.gamification.offers.api.domain.model.gameBanner.BannerButton
import kz.zalvafen.gamification.offers.api.domain.model.gameBanner.CountsData
import kz.zalvafen.gamification.offers.api.domain.model.gameBanner.DetailsData
import kz.zalvafen.gamification.offers.api.domain.model.gameBanner.ExpiryDates
import kz.zalvafen.gamification.offers.api.domain.model.gameBanner.OptionBanner
import kz.zalvafen.gamification.offers.api.domain.model.gameBanner.TargetOptionsData
import kz.zalvafen.gamification.offers.api.domain.model.proposal.PublicOffer
import kz.zalvafen.gamification.offers.api.domain.model.proposal.PublicOfferButton
import kz.zalvafen.gamification.offers.impl.data.model.DefaultOfferApiModel
import kz.zalvafen.gamification.offers.impl.data.model.GetOffersApiModel
import kz.zalvafen.gamification.offers.impl.data.model.MiniAppApiModel
import kz.zalvafen.gamification.offers.impl.data.model.OfferApiModel
import kz.zalvafen.gamification.offers.impl.data.model.OffersApiModel
import kz.zalvafen.gamification.offers.impl.data.model.PersonalOfferStatusApiModel
import kz.zalvafen.gamification.offers.impl.data.model.TagApiModel
import kz.zalvafen.gamification.offers.impl.data.model.VasApiModel
import kz.zalvafen.gamification.offers.impl.data.model.gameBanner.AttemptsApiModel
import kz.zalvafen.gamification.offers.impl.data.model.gameBanner.CountsApiModel
import kz.zalvafen.gamification.offers.impl.data.model.gameBanner.DetailsApiModel
import kz.zalvafen.gamification.offers.impl.data.model.gameBanner.TargetOptionsApiModel
import kz.zalvafen.gamification.offers.impl.data.model.proposal.PublicOfferApiModel

/**
 * Compared case-sensitively with the raw state string; only an exact match enables the match-3
 * button.
 */
private const val MATCH3_GAME_STATE_PENDING = "pending"

internal class GetOffersApiMapper : Mapper<DataApiModel<GetOffersApiModel>, OffersData>() {

    /**
     * If data is null, every section is still built. Offers come back with an empty title and
     * list, publicOffer with empty fields, and miniApps and vas as empty lists. Banners and
     * match3Game become null because they are mapped only when present. For each banner, isBlocked
     * is true only for an explicit true, and the blocked reason is passed through unchanged,
     * possibly null. A missing attempt quantity counts as 0, so a main-prize banner without
     * attempts gets a disabled play button.
     */
    override fun map(from: DataApiModel<GetOffersApiModel>): OffersData = OffersData(
        allOffers = mapOffers(from.data?.allOffers),
        personalOffers = mapOffers(from.data?.personalOffers),
        history = OffersHistory(
            title = from.data?.history?.title.orEmpty(),
            icon = from.data?.history?.icon.orEmpty(),
        ),
        banners = from.data?.options?.map { item ->
            OptionBanner(
                kind = item.kind.orEmpty(),
                mainPrize = item.data?.mainPrize ?: false,
                firstTime = item.data?.details?.firstTime ?: false,
                details = mapGameBannerDetails(item.data?.details, item.data?.mainPrize),
                targetOptions = mapTargetOptions(item.data?.targetOptions),
                isButtonPlayEnabled = isButtonPlayEnabled(item.data?.mainPrize ?: false, item.data?.details?.attempts?.quantity ?: 0),
                button = BannerButton(
                    text = item.data?.button?.text.orEmpty(),
                    action = item.data?.button?.action.orEmpty(),
                ),
                isBlocked = item.isBlocked == true,
                isBlockedReason = item.isBlockedReason,
            )
        },
        faqCategory = FaqNavigateData(
            title = from.data?.faqNavigate?.title.orEmpty(),
            name = from.data?.faqNavigate?.name.orEmpty(),
        ),
        match3Game = from.data?.match3Game?.let { item ->
            Match3Game(
                buttonTitle = item.buttonTitle.orEmpty(),
                bannerUrl = item.bannerUrl.orEmpty(),
                state = item.state.orEmpty(),
                webViewUrl = item.webViewUrl.orEmpty(),
                isButtonEnabled = item.state.orEmpty() == MATCH3_GAME_STATE_PENDING,
            )
        },
        publicOffer = mapPublicOffer(from.data?.publicOffer),
        miniApps = mapMiniApps(from.data?.miniApps),
        vas = mapVas(from.data?.vas),
    )

    /**
     * mainPrize arrives nullable from the banner and is defaulted to false here before the prize
     * timer is chosen.
     */
    private fun mapGameBannerDetails(item: DetailsApiModel?, mainPrize: Boolean?): DetailsData = DetailsData(
        attempts = mapAttempts(item?.attempts),
        bannerUrl = item?.bannerUrl.orEmpty(),
        subtitle = item?.subtitle.orEmpty(),
        title = item?.title.orEmpty(),
        timerPrize = mapPrizeTimer(mainPrize = mainPrize ?: false, timerPrize = item?.timerPrize ?: 0),
        expiryDates = ExpiryDates(
            startDate = item?.expiryDates?.startDate.orEmpty(),
            endDate = item?.expiryDates?.endDate.orEmpty(),
        ),
    )

    /**
     * Each field falls back to zero or empty text on its own. The play-button decision in map
     * reads the raw quantity separately rather than this mapped value.
     */
    private fun mapAttempts(attempts: AttemptsApiModel?): AttemptsData = AttemptsData(
        name = attempts?.name.orEmpty(),
        quantity = attempts?.quantity ?: 0,
        timerAttempts = attempts?.timerAttempts ?: 0,
    )

    private fun mapTargetOptions(targetOptions: TargetOptionsApiModel?): TargetOptionsData = TargetOptionsData(
        counts = mapTargetOptionsCounts(targetOptions?.counts),
        description = targetOptions?.description.orEmpty(),
        title = targetOptions?.title.orEmpty(),
    )

    /**
     * fill and total default to 0 independently. The label is built from the raw counts, which
     * gives the same text because mapProgressCounts applies the same defaults.
     */
    private fun mapTargetOptionsCounts(counts: CountsApiModel?): CountsData = CountsData(
        fill = counts?.fill ?: 0,
        total = counts?.total ?: 0,
        progressCountsText = mapProgressCounts(counts),
    )

    /**
     * id falls back to 0 when missing, so several id-less offers would share id 0. Tag and status
     * stay null when absent instead of being filled in.
     */
    private fun mapOfferItem(item: OfferApiModel) = OfferItem(
        id = item.id ?: 0,
        tag = mapOfferTag(item.tag),
        bannerImg = item.bannerImg.orEmpty(),
        iconUrl = item.iconUrl.orEmpty(),
        title = item.title.orEmpty(),
        partnerIcon = item.partnerIcon.orEmpty(),
        actionType = item.actionType.orEmpty(),
        status = mapOfferStatus(item.status),
        description = item.description.orEmpty(),
        expiredDate = item.expiredDate.orEmpty(),
        newPrice = item.newPrice.orEmpty(),
        oldPrice = item.oldPrice.orEmpty(),
        chargePeriod = item.chargePeriod.orEmpty(),
    )

    private fun mapOfferTag(tag: TagApiModel?) = tag?.run {
        OfferTag(
            name = name.orEmpty(),
            type = type.orEmpty(),
        )
    }

    /**
     * A null list stays null rather than becoming empty. Each status keeps its icon exactly as
     * received, possibly null, while title and type default to empty text.
     */
    private fun mapOfferStatus(status: List<PersonalOfferStatusApiModel>?) = status?.map {
        PersonalOfferStatus(
            icon = it.icon,
            title = it.title.orEmpty(),
            type = it.type.orEmpty(),
        )
    }

    /**
     * Null entries in the offers list are dropped by mapNotNull, so the result can be shorter than
     * the payload. For example, [a, null, b] yields two items.
     */
    private fun mapOffers(offers: OffersApiModel?): Offers = Offers(
        title = offers?.title.orEmpty(),
        offers = offers?.offers.orEmpty().mapNotNull { offer ->
            offer?.let { mapOfferItem(it) }
        },
        defaultOffer = mapDefaultOffer(offers?.defaultOffer),
    )

    /**
     * Returns null when the payload has no default offer, so callers can tell an absent banner
     * from one with empty text.
     */
    private fun mapDefaultOffer(offer: DefaultOfferApiModel?) = if (offer.isNotNull()) {
        DefaultOffer(
            bannerUrl = offer?.bannerUrl.orEmpty(),
            title = offer?.title.orEmpty(),
            subtitle = offer?.subtitle.orEmpty(),
        )
    } else {
        null
    }

    /**
     * The label is produced when either count is positive. Fill 2 and total 5 give "2/5"; fill 0
     * and total 5 give "0/5"; both missing or zero give an empty string.
     */
    private fun mapProgressCounts(counts: CountsApiModel?): String = if ((counts?.fill ?: 0) > 0 || (counts?.total ?: 0) > 0) {
        "${counts?.fill ?: 0}/${counts?.total ?: 0}"
    } else {
        String.empty
    }

    /**
     * Always returns a PublicOffer, even for a null payload; a missing button list becomes an
     * empty list.
     */
    private fun mapPublicOffer(offer: PublicOfferApiModel?) = PublicOffer(
        title = offer?.title.orEmpty(),
        description = offer?.description.orEmpty(),
        publicOfferButton = offer?.publicOfferButton?.map {
            PublicOfferButton(
                id = it.id.orEmpty(),
                text = it.text.orEmpty(),
                link = it.link.orEmpty(),
            )
        }.orEmpty(),
    )

    // Without the main prize any non-negative attempt count allows playing; with it, attempts must be non-zero
    private fun isButtonPlayEnabled(mainPrize: Boolean, attemptsQuantity: Int): Boolean =
        !mainPrize && attemptsQuantity >= 0 || mainPrize && attemptsQuantity != 0

    /**
     * The timer is kept only without the main prize and when positive. mainPrize false with 30
     * gives 30, mainPrize true with 30 gives 0, and a negative timer gives 0.
     */
    private fun mapPrizeTimer(mainPrize: Boolean, timerPrize: Int): Int = if (!mainPrize && timerPrize > 0) timerPrize else 0

    /**
     * Unlike mapOffers, null entries are kept and turned into MiniApp objects with all-empty
     * fields, so the list size matches the payload. A null list becomes empty.
     */
    private fun mapMiniApps(miniApps: List<MiniAppApiModel?>?) = miniApps?.map {
        MiniApp(
            iconUrl = it?.iconUrl.orEmpty(),
            title = it?.title.orEmpty(),
            subTitle = it?.subTitle.orEmpty(),
            link = it?.link.orEmpty(),
        )
    }.orEmpty()

    /**
     * Follows the same rules as mapMiniApps: null entries become Vas items with empty id, title
     * and banner, and a null list becomes empty.
     */
    private fun mapVas(vas: List<VasApiModel?>?) = vas?.map {
        Vas(
            id = it?.id.orEmpty(),
            title = it?.title.orEmpty(),
            bannerUrl = it?.bannerUrl.orEmpty(),
        )
    }.orEmpty()
}
