/*
 * Turns a possibly null auto-refill main page response into a domain AutoRefillMainPage by walking
 * its nested tabs, sections and items. Every level may be null, including the list elements
 * themselves. Missing strings become empty and missing lists become empty lists, so a null input
 * yields a page with an empty title and no tabs. Buttons go through ButtonApiModelMapper, both the
 * one on each tab and the one inside a tab's screen.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.refill.autorefill

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.refill.autorefill.AutoRefillMainPageApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill.AutoRefillMainPage

class AutoRefillMainPageApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<AutoRefillMainPageApiModel?, AutoRefillMainPage>() {

    override fun map(from: AutoRefillMainPageApiModel?): AutoRefillMainPage {
        // Null list elements are kept, not dropped: a null tab, section or item still produces an
        // object whose text fields are all empty, so each list keeps the response's size. A tab's
        // button and screen stay null when absent, unlike the text fields.
        return AutoRefillMainPage(
            title = from?.title.orEmpty(),
            tabs = from?.tabs?.map { tab ->
                AutoRefillMainPage.Tab(
                    type = tab?.type.orEmpty(),
                    title = tab?.title.orEmpty(),
                    sections = tab?.sections?.map { section ->
                        AutoRefillMainPage.Sections(
                            title = section?.title.orEmpty(),
                            description = section?.description.orEmpty(),
                            items = section?.items?.map { item ->
                                AutoRefillMainPage.Items(
                                    id = item?.id.orEmpty(),
                                    title = item?.title.orEmpty(),
                                    subtitle = item?.subtitle.orEmpty(),
                                    description = item?.description.orEmpty(),
                                    amount = item?.amount.orEmpty(),
                                    subscriptionId = item?.subscriptionId.orEmpty()
                                )
                            }.orEmpty()
                        )
                    }.orEmpty(),
                    button = tab?.button?.let { button ->
                        buttonApiModelMapper.map(button)
                    },
                    screen = tab?.screen?.let { screen ->
                        AutoRefillMainPage.Screen(
                            title = screen.title.orEmpty(),
                            subtitle = screen.subtitle.orEmpty(),
                            iconUrl = screen.iconUrl.orEmpty(),
                            button = screen.button?.let { button ->
                                buttonApiModelMapper.map(button)
                            }
                        )
                    }
                )
            }.orEmpty(),
        )
    }
}
