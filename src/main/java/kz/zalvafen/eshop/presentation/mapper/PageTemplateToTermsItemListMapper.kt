/*
 * Pulls the entries of a page template's list component into terms items, and falls back to an
 * empty list whenever there is nothing usable to read.
 */
package kz.zalvafen.eshop.presentation.mapper

import kz.zalvafen.content.api.domain.model.ComponentType
import kz.zalvafen.content.api.domain.model.PageTemplate
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.eshop.presentation.model.TermsAndConditionsItemDVO

/**
 * Маппер из [PageTemplate] в список [TermsAndConditionsItemDVO]
 */
internal class PageTemplateToTermsItemListMapper :
    Mapper<PageTemplate, List<TermsAndConditionsItemDVO>>() {

    override fun map(from: PageTemplate): List<TermsAndConditionsItemDVO> {
        // Only the first component whose type is List is read, and any later List components are
        // ignored.
        val component = from.components.firstOrNull { it.type == ComponentType.List }
        val items   = component?.configuration?.items
        // A missing component, configuration or item list gives emptyList. Null titles or
        // descriptions become empty strings, so every item has both texts.
        return items?.map { listConfigItem ->
            TermsAndConditionsItemDVO(
                title = listConfigItem.title.orEmpty(),
                description = listConfigItem.description.orEmpty()
            )
        } ?: emptyList()
    }
}
