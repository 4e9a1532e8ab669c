/*
 * Turns a wrapped list of API banner records into domain banners. Records without a usable image
 * are dropped, missing texts become empty, and the result is sorted by priority.
 */
package kz.zalvafen.communications.banners.impl.data.mapper

import kz.zalvafen.communications.banners.api.domain.model.Banner
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.api.model.banner.BannerApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.empty

class BannerApiModelMapper : Mapper<DataApiModel<List<BannerApiModel>>, List<Banner>>() {

    /**
     * A null data list gives an empty list. A missing priority counts as 0, and the sort is
     * stable, so priorities null, 2, -1 come out as -1, 0, 2, and equal values keep their API
     * order.
     */
    override fun map(from: DataApiModel<List<BannerApiModel>>): List<Banner> {
        return from.data
            ?.filter { !it.image.isNullOrBlank() }
            ?.map { item ->
                val button = item.buttons?.firstOrNull()
                // Only the first button is used. Action and actionType come from it when set, else
                // from bannerAction, else an empty fallback.
                Banner(
                    slug = item.slug.orEmpty(),
                    title = item.title.orEmpty(),
                    subtitle = item.subtitle.orEmpty(),
                    imageModel = item.image.orEmpty(),
                    buttonTitle = button?.title,
                    action = button?.action ?: item.bannerAction?.action.orEmpty(),
                    actionType = button?.actionType ?: item.bannerAction?.actionType ?: String.empty,
                    priority = item.priority ?: 0,
                    offerId = item.offerId
                )
            }
            .orEmpty()
            .sortedBy { it.priority }
    }
}
