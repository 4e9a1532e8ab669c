/*
 * Copies a domain tab info's title and code into the display model unchanged, with no conversion
 * or defaulting.
 */
package kz.zalvafen.obm.offer.impl.presentation.mapper.category

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.obm.offer.api.presentation.model.category.TabInfoDvo
import kz.zalvafen.obm.offer.impl.domain.model.category.TabInfo

internal class TabInfoDvoMapper : Mapper<TabInfo, TabInfoDvo>() {

    override fun map(from: TabInfo): TabInfoDvo =
        TabInfoDvo(
            title = from.title,
            code = from.code
        )
}
