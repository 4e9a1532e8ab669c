/*
 * Assembles a domain Offer from a nullable offer response. Nested highlight, terms and bottom
 * sheet objects, plus each list element, go to one injected single-purpose mapper each. Required
 * text fields get empty-string defaults, while the optional ones keep their nulls.
 */
package kz.zalvafen.obm.offer.impl.data.mapper.offer

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.obm.offer.impl.data.mapper.common.ConfirmationBottomSheetApiModelMapper
import kz.zalvafen.obm.offer.impl.data.mapper.common.OfferButtonApiModelMapper
import kz.zalvafen.obm.offer.impl.data.model.offer.OfferApiModel
import kz.zalvafen.obm.offer.impl.domain.model.offer.Offer

internal class OfferApiModelMapper(
    private val confirmationBottomSheetApiModelMapper: ConfirmationBottomSheetApiModelMapper,
    private val offerButtonApiModelMapper: OfferButtonApiModelMapper,
    private val highlightApiModelMapper: HighlightApiModelMapper,
    private val termsApiModelMapper: TermsApiModelMapper,
    private val resourceApiModelMapper: ResourceApiModelMapper,
    private val iconApiModelMapper: IconApiModelMapper,
    private val tagApiModelMapper: TagApiModelMapper
) : Mapper<OfferApiModel?, Offer?>() {
    override fun map(from: OfferApiModel?): Offer? {
        return from?.run {
            Offer(
                id = id ?: -1,
                token = token.orEmpty(),
                connectOfferUrl = connectOfferUrl,
                timestamp = timestamp.orEmpty(),
                bannerUrl = bannerUrl,
                highlight = highlightApiModelMapper.map(highlight),
                title = title.orEmpty(),
                description = description,
                oldPrice = oldPrice,
                newPrice = newPrice.orEmpty(),
                chargePeriod = chargePeriod.orEmpty(),
                tags = tags.orEmpty()
                    .mapNotNull { tagApiModel -> tagApiModelMapper.map(tagApiModel) },
                bottomTags = bottomTags.orEmpty()
                    .mapNotNull { tagApiModel -> tagApiModelMapper.map(tagApiModel) },
                icon = icon ?: "",
                icons = icons.orEmpty()
                    .mapNotNull { iconApiModel -> iconApiModelMapper.map(iconApiModel) },
                resources = resources.orEmpty()
                    .mapNotNull { resourceApiModel -> resourceApiModelMapper.map(resourceApiModel) },
                buttons = buttons.orEmpty()
                    .mapNotNull { offerButtonApiModel ->
                        offerButtonApiModelMapper.map(offerButtonApiModel)
                    },
                terms = termsApiModelMapper.map(terms),
                promoText = promoText,
                confirmationBottomSheet = confirmationBottomSheetApiModelMapper.map(
                    confirmationBottomSheet
                )
            )
        }
    }
}
