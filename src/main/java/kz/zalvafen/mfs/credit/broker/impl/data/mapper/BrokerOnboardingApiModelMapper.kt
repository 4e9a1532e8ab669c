/*
 * Turns an onboarding response into the main screen model, with every missing string replaced by
 * an empty one. Tabs go through the shared tabs mapper, the body becomes onboarding content, and
 * only the first button is kept.
 */
package kz.zalvafen.mfs.credit.broker.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.credit.broker.impl.data.model.OnboardingApiModel
import kz.zalvafen.mfs.credit.broker.impl.domain.model.Content
import kz.zalvafen.mfs.credit.broker.impl.domain.model.MainScreen

internal class BrokerOnboardingApiModelMapper(
    private val brokerTabsApiModelMapper: BrokerTabsApiModelMapper,
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<OnboardingApiModel, MainScreen>() {

    /**
     * A null response still yields a screen with an empty title, empty content lists and a null
     * button.
     */
    override fun map(from: OnboardingApiModel?): MainScreen =
        MainScreen(
            title = from?.screen?.title.orEmpty(),
            tabs = brokerTabsApiModelMapper.map(from?.screen?.tabs),
            content = from?.screen?.body.toContent(),
            button = from?.screen?.buttons?.firstOrNull()?.let { buttonApiModelMapper.map(it) },
        )

    /**
     * Instruction items are reduced to their titles, and null items and null titles are dropped.
     */
    private fun OnboardingApiModel.ScreenApiModel.BodyApiModel?.toContent(): Content.Onboarding {
        return Content.Onboarding(
            instructions = Content.Onboarding.Instructions(
                title = this?.instructions?.title.orEmpty(),
                items = this?.instructions?.items.orEmpty().mapNotNull { item -> item?.title },
            ),
            products = Content.Onboarding.Products(
                title = this?.products?.title.orEmpty(),
                items = this?.products?.items.orEmpty().mapNotNull { item ->
                    item?.let {
                        // Only null entries are skipped, so an entry whose fields are all null
                        // still becomes an item of empty strings.
                        Content.Onboarding.Products.Item(
                            terms = it.terms.orEmpty(),
                            bankName = it.bankName.orEmpty(),
                            bankImgLink = it.bankImgLink.orEmpty(),
                        )
                    }
                },
            ),
        )
    }
}
