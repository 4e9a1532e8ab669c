/*
 * Builds the presentation OfferDvo from a domain Offer by copying scalar fields as they are and
 * handing each nested model to its own injected mapper. Lists are mapped element by element, so
 * order is kept and an empty list gives an empty list.
 */
package kz.zalvafen.obm.offer.impl.presentation.mapper.offer

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.obm.offer.api.presentation.model.offer.OfferDvo
import kz.zalvafen.obm.offer.impl.domain.model.offer.Offer
import kz.zalvafen.obm.offer.impl.presentation.mapper.common.ConfirmationBottomSheetDvoMapper
import kz.zalvafen.obm.offer.impl.presentation.mapper.common.OfferButtonDvoMapper

/**
 * All seven nested-model mappers are supplied by the caller rather than created here.
 */
class OfferDvoMapper(
    private val offerButtonDvoMapper: OfferButtonDvoMapper,
    private val confirmationBottomSheetDvoMapper: ConfirmationBottomSheetDvoMapper,
    private val tagDvoMapper: TagDvoMapper,
    private val iconDvoMapper: IconDvoMapper,
    private val resourceDvoMapper: ResourceDvoMapper,
    private val termsDvoMapper: TermsDvoMapper,
    private val highlightDvoMapper: HighlightDvoMapper
) : Mapper<Offer, OfferDvo>() {

    override fun map(from: Offer): OfferDvo {
        // Terms, highlight and the confirmation bottom sheet are nullable and go through ?.let, so
        // a null source stays null and never reaches a mapper. The single icon is passed through
        // unmapped, unlike the icons list.
        return OfferDvo(
            id = from.id,
            token = from.token,
            timestamp = from.timestamp,
            bannerUrl = from.bannerUrl,
            connectOfferUrl = from.connectOfferUrl,
            title = from.title,
            description = from.description,
            oldPrice = from.oldPrice,
            newPrice = from.newPrice,
            chargePeriod = from.chargePeriod,
            tagsDvo = from.tags.map(tagDvoMapper::map),
            bottomTags = from.bottomTags.map(tagDvoMapper::map),
            icon = from.icon,
            iconsDvo = from.icons.map(iconDvoMapper::map),
            resourcesDvo = from.resources.map(resourceDvoMapper::map),
            buttonsDvo = from.buttons.map(offerButtonDvoMapper::map),
            termsDvo = from.terms?.let(termsDvoMapper::map),
            highlightDvo = from.highlight?.let(highlightDvoMapper::map),
            promoText = from.promoText,
            confirmationBottomSheetDvo = from.confirmationBottomSheet?.let(confirmationBottomSheetDvoMapper::map)
        )
    }

}
