/*
 * Builds the broker MainScreen from an offers API model. Tabs, bottom sheet and button go through
 * their own mappers, while the nested offer groups are flattened here. A null model still yields a
 * MainScreen with an empty title and an Offers content with no items.
 */
package kz.zalvafen.mfs.credit.broker.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.credit.broker.impl.data.model.OffersApiModel
import kz.zalvafen.mfs.credit.broker.impl.domain.model.Content
import kz.zalvafen.mfs.credit.broker.impl.domain.model.MainScreen

internal class BrokerOffersApiModelMapper(
    private val brokerTabsApiModelMapper: BrokerTabsApiModelMapper,
    private val brokerBottomSheetApiModelMapper: BrokerBottomSheetApiModelMapper,
    private val buttonApiModelMapper: ButtonApiModelMapper
) : Mapper<OffersApiModel, MainScreen>() {

    override fun map(from: OffersApiModel?): MainScreen {
        // Only the first screen button is mapped and later ones are ignored; a null or empty list
        // leaves button null.
        return MainScreen(
            title = from?.screen?.title.orEmpty(),
            tabs = brokerTabsApiModelMapper.map(from?.screen?.tabs),
            content = toContent(from),
            button = from
                ?.screen
                ?.buttons
                ?.firstOrNull()
                ?.let(buttonApiModelMapper::map)
        )
    }

    /**
     * Content.Offers holds titled groups of bank offers; null groups or null offers are skipped
     * instead of failing the whole mapping.
     */
    private fun toContent(offersModel: OffersApiModel?): Content.Offers {
        return Content.Offers(
            title = offersModel?.screen?.body?.title.orEmpty(),
            items = offersModel?.screen?.body?.items
                ?.mapNotNull { item ->
                    item?.let {
                        // A group keeps its title even when all of its offers are null, and then
                        // has an empty offers list.
                        Content.Offers.Item(
                            title = it.title.orEmpty(),
                            offers = it.offers
                                ?.mapNotNull { offer ->
                                    offer?.let {
                                        // Missing numbers default to 0 and missing formatted text
                                        // to an empty string. For example, an absent loanAmount
                                        // gives 0 with an empty loanAmountFormatted, so a real 0
                                        // cannot be told apart from a missing value.
                                        Content.Offers.Item.Offer(
                                            id = it.id.orEmpty(),
                                            bankName = it.bankName.orEmpty(),
                                            bankImgLink = it.bankImgLink.orEmpty(),
                                            loanAmount = it.loanAmount?.value ?: 0,
                                            loanAmountFormatted = it.loanAmount?.formatted.orEmpty(),
                                            loanPeriod = it.loanPeriod?.value ?: 0,
                                            loanPeriodFormatted = it.loanPeriod?.formatted.orEmpty(),
                                            monthlyPayment = it.monthlyPayment?.value ?: 0,
                                            monthlyPaymentFormatted = it.monthlyPayment?.formatted.orEmpty()
                                        )
                                    }
                                }
                                .orEmpty()
                        )
                    }
                }
                .orEmpty(),
            bottomSheet = brokerBottomSheetApiModelMapper.map(offersModel?.bottomSheet)
        )
    }
}
