/*
 * Turns an AdBanner block into its display form. Title and subtitle are copied, and each condition
 * becomes a ConditionDvo with the same four fields.
 */
package kz.zalvafen.mfs.adbanner.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.adbanner.api.domain.model.AdBanner
import kz.zalvafen.mfs.adbanner.api.presentation.screen.AdBannerDvo

public class BlockToDvoMapper : Mapper<AdBanner.Block, AdBannerDvo.BlockDvo>() {

    override fun map(from: AdBanner.Block): AdBannerDvo.BlockDvo {
        // Conditions keep their order and count, and an empty list maps to an empty list.
        return AdBannerDvo.BlockDvo(
            title = from.title,
            subtitle = from.subtitle,
            conditions = from.conditions.map { condition ->
                AdBannerDvo.ConditionDvo(
                    title = condition.title,
                    subTitle = condition.subTitle,
                    code = condition.code,
                    icon = condition.icon
                )
            }
        )
    }
}
