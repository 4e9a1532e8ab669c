/*
 * Turns a nullable list of banner API models into domain banners. Entries whose image is null or
 * blank are dropped. Each remaining entry is built from its own fields plus its first button,
 * which ButtonApiModelMapper converts. The result is ordered by priority.
 */
package kz.zalvafen.core.api.mapper.banner

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.banner.BannerApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.banner.Banner
import kz.zalvafen.core.domain.model.button.Button

internal class BannerApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<List<BannerApiModel?>, List<Banner>>() {

    /**
     * A null list yields an empty list. sortedBy is stable, so banners with equal priority keep
     * their input order, and a missing priority counts as 0.
     */
    override fun map(from: List<BannerApiModel?>?): List<Banner> =
        from?.filter { it?.image.isNullOrBlank().not() }?.map { transform(it) }
            ?.sortedBy { it.priority }.orEmpty()


    private fun transform(from: BannerApiModel?): Banner {
        // Only the first button is used. A missing or invalid button maps to null, which leaves
        // buttonTitle null and makes action fall back to bannerAction.
        val button = buttonApiModelMapper.map(from?.buttons?.firstOrNull())
        val action = button?.action ?: from?.bannerAction?.action.orEmpty()
        // If button has an ActionType then use it, if not try to map String ActionType to ActionType explicitly
        val actionType = button?.actionType?.takeIf { it != Button.ActionType.UNKNOWN } ?: kotlin.run {
            runCatching {
                // valueOf is case-sensitive, so the name is uppercased first; e.g. "deeplink" is
                // looked up as "DEEPLINK", and a name with no matching constant throws, which
                // runCatching turns into null and then UNKNOWN.
                Button.ActionType.valueOf(from?.bannerAction?.actionType?.uppercase().orEmpty())
            }.getOrNull()
        } ?: Button.ActionType.UNKNOWN

        return Banner(
            slug = from?.slug.orEmpty(),
            title = from?.title.orEmpty(),
            subtitle = from?.subtitle.orEmpty(),
            imageModel = from?.image.orEmpty(),
            buttonTitle = button?.title,
            action = action,
            actionType = actionType,
            priority = from?.priority ?: 0,
            offerId = from?.offerId
        )
    }
}
