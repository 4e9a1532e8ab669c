/*
 * Maps an optional API confirmation bottom sheet to its domain form and returns null when the
 * input is null. Otherwise the title and subtitle default to empty strings, and the injected
 * button mapper converts the button list, yielding an empty list for null buttons.
 */
package kz.talrevia.daily.pack.impl.data.mapper

import kz.talrevia.daily.pack.impl.data.model.DailyPackConfirmationBottomSheetApiModel
import kz.talrevia.daily.pack.impl.domain.model.DailyPackConfirmationBottomSheet
import kz.zalvafen.core.domain.formatter.Mapper

class DailyPackConfirmBottomSheetApiModelMapper(
    private val dailyPackConfirmBottomSheetButtonApiModelMapper: DailyPackConfirmBottomSheetButtonApiModelMapper
) : Mapper<DailyPackConfirmationBottomSheetApiModel?, DailyPackConfirmationBottomSheet?>() {

    override fun map(
        from: DailyPackConfirmationBottomSheetApiModel?,
    ): DailyPackConfirmationBottomSheet? {
        return from?.let {
            DailyPackConfirmationBottomSheet(
                title = from.title.orEmpty(),
                subtitle = from.subtitle.orEmpty(),
                buttons = dailyPackConfirmBottomSheetButtonApiModelMapper.map(from = from.buttons),
            )
        }
    }
}
