/*
 * Reads the header and the first item of a page template's first component into a smartphone
 * exchange model, using empty strings and zero for anything missing.
 */
package kz.zalvafen.eshop.presentation.mapper

import kz.zalvafen.content.api.domain.model.PageTemplate
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.eshop.presentation.model.SmartphoneExchangeTemplateDvo

internal class SmartphoneExchangeTemplateDvoMapper :
    Mapper<PageTemplate?, SmartphoneExchangeTemplateDvo?>() {

    /**
     * A null template still yields a model made of defaults, not null. Only an exception during
     * building, such as one from toInt, makes the whole result null instead of a partly filled
     * model.
     */
    override fun map(from: PageTemplate?): SmartphoneExchangeTemplateDvo? =
        runCatching {
            val configuration = from?.components?.firstOrNull()?.configuration
            val firstItem = configuration?.items?.firstOrNull()

            SmartphoneExchangeTemplateDvo(
                header = configuration?.header.orEmpty(),
                title = firstItem?.title.orEmpty(),
                value = firstItem?.value?.toInt() ?: 0,
                extra = firstItem?.extra.orEmpty()
            )
        }.getOrNull()
}
