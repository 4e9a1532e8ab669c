/*
 * Turns the page section of the API response into a domain Page and passes each widget to the
 * injected WidgetApiModelMapper.
 */
package kz.zalvafen.page.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.page.api.data.mapper.WidgetApiModelMapper
import kz.zalvafen.page.api.domain.model.Page
import kz.zalvafen.page.impl.data.model.PageApiModel

class PageApiModelMapper(
    private val widgetApiModelMapper: WidgetApiModelMapper
) : Mapper<
        PageApiModel.Page,
        Page
        >() {

    // A null page still yields a Page with a null title, code "" and no widgets, and null widget
    // entries are skipped.
    override fun map(from: PageApiModel.Page?) =
        Page(
            title = from?.title,
            code = from?.code ?: "",
            widgets = from?.widgets
                ?.mapNotNull { it?.let(widgetApiModelMapper::map) }
                ?: emptyList()
        )

}
