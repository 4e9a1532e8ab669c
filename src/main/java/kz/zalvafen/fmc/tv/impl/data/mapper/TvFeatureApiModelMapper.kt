/*
 * Converts a feature API model into TvFeature, replacing each missing field with an empty string.
 */
package kz.zalvafen.fmc.tv.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.tv.impl.data.model.TvFeatureApiModel
import kz.zalvafen.fmc.tv.impl.domain.model.TvFeature

internal class TvFeatureApiModelMapper : Mapper<TvFeatureApiModel, TvFeature>() {

    /**
     * All four fields are copied one-to-one with no parsing or validation.
     */
    override fun map(from: TvFeatureApiModel): TvFeature {
        return TvFeature(
            code = from.code ?: "",
            icon = from.icon ?: "",
            title = from.title ?: "",
            description = from.description ?: "",
        )
    }
}
