/*
 * Converts a nullable confirmation bottom sheet response into its domain form. The title defaults
 * to empty, while subtitle and icon URL keep their nulls, and each button goes through
 * OfferButtonApiModelMapper.
 */
package kz.zalvafen.obm.offer.impl.data.mapper.common

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.obm.offer.impl.data.model.common.ConfirmationBottomSheetApiModel
import kz.zalvafen.obm.offer.impl.domain.model.common.ConfirmationBottomSheet

internal class ConfirmationBottomSheetApiModelMapper(
    private val offerButtonApiModelMapper: OfferButtonApiModelMapper
) : Mapper<ConfirmationBottomSheetApiModel?, ConfirmationBottomSheet?>() {
    override fun map(from: ConfirmationBottomSheetApiModel?): ConfirmationBottomSheet? {
        return from?.run {
            ConfirmationBottomSheet(
                title = title.orEmpty(),
                subtitle = subtitle,
                iconUrl = iconUrl,
                buttons = buttons.orEmpty().mapNotNull { offerButtonApiModel ->
                    offerButtonApiModelMapper.map(offerButtonApiModel)
                }
            )
        }
    }
}
