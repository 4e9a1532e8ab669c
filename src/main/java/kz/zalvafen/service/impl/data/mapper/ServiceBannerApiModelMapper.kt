/*
 * Converts a banner API model into a ServiceBanner, filling defaults for every missing field.
 * isRoaming is true only when the source says true explicitly, and null counts as false. Buttons
 * go through the shared ButtonApiModelMapper.
 */
package kz.zalvafen.service.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.service.impl.data.model.ServiceBannerApiModel
import kz.zalvafen.service.impl.domain.model.ServiceBanner

internal class ServiceBannerApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper
) : Mapper<ServiceBannerApiModel, ServiceBanner>() {

    /**
     * A missing priority becomes -1.
     */
    override fun map(from: ServiceBannerApiModel): ServiceBanner = ServiceBanner(
        slug = from.slug.orEmpty(),
        title = from.title.orEmpty(),
        subtitle = from.subtitle.orEmpty(),
        image = from.image.orEmpty(),
        priority = from.priority ?: -1,
        buttons = from.buttons?.mapNotNull {
          // Null results of the button mapping are dropped, and a null buttons list becomes empty.
          buttonApiModelMapper.map(it)
        }.orEmpty(),
        bannerAction = mapBannerAction(from.bannerAction),
        isRoaming = from.isRoaming == true
    )

    /**
     * A banner action object is always created. A null source gives action and actionType as empty
     * strings.
     */
    private fun mapBannerAction(from: ServiceBannerApiModel.BannerAction?) = ServiceBanner.BannerAction(
        action = from?.action.orEmpty(),
        actionType = from?.actionType.orEmpty()
    )
}
