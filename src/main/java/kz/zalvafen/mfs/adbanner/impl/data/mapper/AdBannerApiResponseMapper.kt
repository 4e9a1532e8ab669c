/*
 * Turns a banner response, where any field may be missing, into an AdBanner without absent strings
 * or flags: text falls back to empty, isPromo to false and a missing action to a default Action.
 * Block and step go through BlockApiModelMapper and stay null when absent.
 */
package kz.zalvafen.mfs.adbanner.impl.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.adbanner.api.domain.model.AdBanner
import kz.zalvafen.mfs.adbanner.impl.data.model.AdBannerApiResponse

internal class AdBannerApiResponseMapper(
    private val blockApiModelMapper: BlockApiModelMapper
) : Mapper<AdBannerApiResponse, AdBanner>() {

    override fun map(from: AdBannerApiResponse): AdBanner = AdBanner(
        code = from.code.orEmpty(),
        title = from.title.orEmpty(),
        description = from.description.orEmpty(),
        image = from.image.orEmpty(),
        block = from.block?.let(blockApiModelMapper::map),
        step = from.step?.let(blockApiModelMapper::map),
        descriptionType = from.descriptionType.getDescriptionType(),
        isPromo = from.isPromo == true,
        promoCode = from.promoCode.orEmpty(),
        promoDescription = from.promoDescription.orEmpty(),
        action = from.action?.getAction() ?: AdBanner.Action()
    )

    /**
     * Uppercases before the lookup by enum name, so case is ignored; null or an unknown name
     * (valueOf throws, caught here) gives UNKNOWN.
     */
    private fun String?.getDescriptionType(): AdBanner.DescriptionType {
        return try {
            this?.uppercase()?.let { AdBanner.DescriptionType.valueOf(it) }
        } catch (_: Throwable) {
            null
        } ?: AdBanner.DescriptionType.UNKNOWN
    }

    /**
     * Matches each entry's type exactly, case included, and falls back to UNKNOWN.
     */
    private fun String?.getUrlType(): AdBanner.UrlType =
        AdBanner.UrlType.entries.firstOrNull { it.type == this }
            ?: AdBanner.UrlType.UNKNOWN

    private fun AdBannerApiResponse.ActionApiModel.getAction(): AdBanner.Action =
        AdBanner.Action(title = title.orEmpty(), type = type.getUrlType(), url = url.orEmpty())
}
