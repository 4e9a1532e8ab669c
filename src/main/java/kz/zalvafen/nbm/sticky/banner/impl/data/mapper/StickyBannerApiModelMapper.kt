/*
 * Converts the API wrapper to a StickyBanner. A null data payload gives null. Otherwise null
 * strings become empty and subtitle stays nullable. A null pages list becomes empty, and null
 * entries are dropped, so ["a", null] gives ["a"].
 */
package kz.zalvafen.nbm.sticky.banner.impl.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.nbm.sticky.banner.api.domain.model.StickyBanner
import kz.zalvafen.nbm.sticky.banner.impl.data.model.StickyBannerApiModel

class StickyBannerApiModelMapper : Mapper<DataApiModel<StickyBannerApiModel>, StickyBanner?>() {
    override fun map(
        from: DataApiModel<StickyBannerApiModel>,
    ): StickyBanner? = from.data?.let { model ->
        StickyBanner(
            code = model.code.orEmpty(),
            icon = model.icon.orEmpty(),
            title = model.title.orEmpty(),
            subTitle = model.subtitle,
            pages = model.pages.orEmpty().filterNotNull(),
            action = model.action.orEmpty(),
        )
    }
}
