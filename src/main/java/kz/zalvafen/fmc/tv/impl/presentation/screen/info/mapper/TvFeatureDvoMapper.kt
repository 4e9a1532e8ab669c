/*
 * Copies a domain TvFeature into a TvFeatureDvo field for field, so code, icon, title and
 * description keep their values with no formatting or defaults.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.info.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.tv.impl.domain.model.TvFeature
import kz.zalvafen.fmc.tv.impl.presentation.screen.info.model.TvFeatureDvo

class TvFeatureDvoMapper : Mapper<TvFeature, TvFeatureDvo>() {
    override fun map(from: TvFeature): TvFeatureDvo {
        return TvFeatureDvo(
            code = from.code,
            icon = from.icon,
            title = from.title,
            description = from.description
        )
    }
}
