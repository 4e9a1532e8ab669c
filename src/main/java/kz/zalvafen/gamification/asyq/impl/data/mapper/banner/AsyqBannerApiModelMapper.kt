/*
 * Unwraps the data envelope of a banner response into a domain banner, or returns null when the
 * envelope carries no data.
 */
package kz.zalvafen.gamification.asyq.impl.data.mapper.banner

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.gamification.asyq.api.domain.model.AsyqBanner
import kz.zalvafen.gamification.asyq.impl.data.model.banner.AsyqBannerApiModel

internal class AsyqBannerApiModelMapper : Mapper<DataApiModel<AsyqBannerApiModel>, AsyqBanner?>() {

    override fun map(from: DataApiModel<AsyqBannerApiModel>): AsyqBanner? {
        val bannerApiModel = from.data
        // Only the banner field gets an empty-string default; title is passed through as it
        // arrives.
        return if (bannerApiModel != null) {
            AsyqBanner(
                    title = bannerApiModel.title,
                    banner = bannerApiModel.banner.orEmpty(),
            )
        } else {
            null
        }
    }
}
