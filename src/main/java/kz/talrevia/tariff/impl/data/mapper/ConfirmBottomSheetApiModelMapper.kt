/*
 * Maps an API confirmation bottom sheet to its domain form, running tips and buttons through the
 * injected mappers.
 */
package kz.talrevia.tariff.impl.data.mapper

import kz.talrevia.tariff.impl.data.model.ConfirmationBottomSheetApiModel
import kz.talrevia.tariff.impl.domain.model.TariffConfirmationBottomSheet
import kz.zalvafen.core.domain.formatter.Mapper

class ConfirmBottomSheetApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
    private val tipApiModelMapper: TipApiModelMapper
) : Mapper<ConfirmationBottomSheetApiModel?, TariffConfirmationBottomSheet?>() {

    override fun map(from: ConfirmationBottomSheetApiModel?): TariffConfirmationBottomSheet? =
        from?.let {
            // tips treats a null list as empty and appends the single tip field after it; any
            // entry the tip mapper maps to null is left out, and so is any button the button
            // mapper maps to null.
            TariffConfirmationBottomSheet(
                icon = from.icon,
                title = from.title.orEmpty(),
                subtitle = from.subtitle.orEmpty(),
                description = from.description,
                tips = ((from.tips ?: emptyList()) + from.tip).mapNotNull(tipApiModelMapper::map),
                buttons = from.buttons.orEmpty().mapNotNull(buttonApiModelMapper::map)
            )
        }
}
