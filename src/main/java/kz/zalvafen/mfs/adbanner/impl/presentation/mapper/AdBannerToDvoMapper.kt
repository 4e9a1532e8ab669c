/*
 * Turns a domain AdBanner into the screen's AdBannerDvo. Plain fields are copied as they are. The
 * nested block and step both go through the injected BlockToDvoMapper, and the action is rebuilt
 * through getAction.
 */
package kz.zalvafen.mfs.adbanner.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.adbanner.api.domain.model.AdBanner
import kz.zalvafen.mfs.adbanner.api.presentation.screen.AdBannerDvo

public class AdBannerToDvoMapper(
    private val blockToDvoMapper: BlockToDvoMapper
) : Mapper<AdBanner, AdBannerDvo>() {

    override fun map(from: AdBanner): AdBannerDvo {
        // Block and step are optional: a null source stays null and the block mapper is not called
        // for it.
        return AdBannerDvo(
            code = from.code,
            title = from.title,
            description = from.description,
            image = from.image,
            block = from.block?.let { blockToDvoMapper.map(from = it) },
            step = from.step?.let { blockToDvoMapper.map(from = it) },
            descriptionType = from.descriptionType,
            isPromo = from.isPromo,
            promoCode = from.promoCode,
            promoDescription = from.promoDescription,
            action = getAction(from = from)
        )
    }

    /**
     * The domain action is read without a null check, so every banner gets an ActionDvo with
     * title, type and url copied one to one.
     */
    private fun getAction(from: AdBanner): AdBannerDvo.ActionDvo {
        return AdBannerDvo.ActionDvo(
            title = from.action.title,
            type = from.action.type,
            url = from.action.url
        )
    }
}
