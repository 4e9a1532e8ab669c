/*
 * Maps an API page banner to its domain form, resolving the type string to an enum and passing any
 * button to the injected button mapper.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.ResourcePagesApiModel
import kz.talrevia.tariff.impl.domain.model.ResourcePage
import kz.zalvafen.core.domain.formatter.Mapper

class BannerApiModelMapper(
    private val resourcePageButtonApiModelMapper: ResourcePageButtonApiModelMapper
) : Mapper<ResourcePagesApiModel.Page.Banner, ResourcePage.Banner>() {

    /**
     * A null banner yields null, and a null button leaves button null without calling the button
     * mapper.
     */
    override fun map(from: ResourcePagesApiModel.Page.Banner?): ResourcePage.Banner? =
        from?.let {
            ResourcePage.Banner(
                type = getBannerType(from.type),
                title = from.title.orEmpty(),
                icon = from.icon,
                button = from.button?.let(resourcePageButtonApiModelMapper::map),
            )
        }

    /**
     * Upper-cases the string so matching ignores case; a null string, or a name with no matching
     * constant that makes valueOf throw, yields UNKNOWN.
     */
    private fun getBannerType(type: String?): ResourcePage.Banner.Type =
        type?.uppercase()?.runCatching { ResourcePage.Banner.Type.valueOf(this) }?.getOrNull()
            ?: ResourcePage.Banner.Type.UNKNOWN
}
