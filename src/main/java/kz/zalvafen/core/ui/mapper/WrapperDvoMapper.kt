/*
 * Copies a domain Wrapper's title, subtitle, icon URL and action unchanged, field for field, into
 * the display model used by the UI.
 */
package kz.zalvafen.core.ui.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.error.Wrapper
import kz.zalvafen.core.ui.model.wrapper.WrapperDvo

class WrapperDvoMapper : Mapper<Wrapper, WrapperDvo>() {

    override fun map(from: Wrapper): WrapperDvo =
        WrapperDvo(
            title = from.title,
            iconUrl = from.iconUrl,
            action = from.action,
            subtitle = from.subtitle,
        )
}
