/*
 * Converts a bottom sheet API model into the domain BottomSheet, keeping at most one primary and
 * one secondary button.
 */
package kz.zalvafen.mfs.credit.broker.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.mfs.credit.broker.impl.data.model.BottomSheetApiModel
import kz.zalvafen.mfs.credit.broker.impl.domain.model.BottomSheet

internal class BrokerBottomSheetApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper
) : Mapper<BottomSheetApiModel, BottomSheet>() {

    override fun map(from: BottomSheetApiModel?): BottomSheet? {
        if (from == null) return null

        // Buttons the button mapper maps to null are dropped, and a null list leaves both buttons
        // null.
        val buttons = from.buttons?.mapNotNull(buttonApiModelMapper::map)

        // find keeps the first match, so with two PRIMARY buttons only the first is kept.
        return BottomSheet(
            title = from.title.orEmpty(),
            subtitle = from.subtitle.orEmpty(),
            primaryButton = buttons?.find { it.type == Button.Type.PRIMARY },
            secondaryButton = buttons?.find { it.type == Button.Type.SECONDARY }
        )
    }
}
