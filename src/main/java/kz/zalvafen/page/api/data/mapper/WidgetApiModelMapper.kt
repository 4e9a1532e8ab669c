package kz.zalvafen.page.api.data.mapper

import kz.zalvafen.page.api.data.model.WidgetApiModel
import kz.zalvafen.page.api.domain.model.Page

/**
 * Maps a widget of a page response to its domain form.
 */
interface WidgetApiModelMapper {

    fun map(from: WidgetApiModel): Page.Widget
}
