/*
 * Builds the display model of a confirmation bottom sheet. Title, subtitle and icon URL are copied
 * as they are, while each button is converted by the injected button mapper, keeping its order.
 */
package kz.zalvafen.obm.offer.impl.presentation.mapper.common

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.obm.offer.api.presentation.model.common.ConfirmationBottomSheetDvo
import kz.zalvafen.obm.offer.impl.domain.model.common.ConfirmationBottomSheet

class ConfirmationBottomSheetDvoMapper(
    private val offerButtonDvoMapper: OfferButtonDvoMapper
) : Mapper<ConfirmationBottomSheet, ConfirmationBottomSheetDvo>() {

    override fun map(from: ConfirmationBottomSheet): ConfirmationBottomSheetDvo =
        ConfirmationBottomSheetDvo(
            title = from.title,
            subtitle = from.subtitle,
            iconUrl = from.iconUrl,
            buttons = from.buttons.map(offerButtonDvoMapper::map)
        )
}
