/*
 * Maps API buttons to domain buttons and passes each button's confirmation bottom sheet to the
 * injected bottom-sheet mapper, which returns null when the sheet is absent. Null entries are
 * dropped, and a null list gives an empty list.
 */
package kz.talrevia.daily.pack.impl.data.mapper

import kz.talrevia.core.api.ext.convertToButtonType
import kz.talrevia.daily.pack.impl.data.model.DailyPackInfoApiModel
import kz.talrevia.daily.pack.impl.domain.model.DailyPackInfo
import kz.zalvafen.core.domain.formatter.Mapper

class ButtonApiModelMapper(
    private val dailyPackConfirmBottomSheetApiModelMapper: DailyPackConfirmBottomSheetApiModelMapper
) : Mapper<List<DailyPackInfoApiModel.Button?>?, List<DailyPackInfo.Button>?>() {

    override fun map(
        from: List<DailyPackInfoApiModel.Button?>?,
    ): List<DailyPackInfo.Button> {
        return from?.mapNotNull {
            it?.let {
                DailyPackInfo.Button(
                    title = it.title.orEmpty(),
                    action = it.action
                        ?.let { value ->
                            runCatching {
                                // The action string is upper-cased before lookup, so "buy" and
                                // "Buy" resolve to the same constant. Unmatched or null values
                                // fall back to UNKNOWN instead of throwing.
                                DailyPackInfo.Button.Action.valueOf(value.uppercase())
                            }
                                .getOrNull()
                        }
                        ?: DailyPackInfo.Button.Action.UNKNOWN,
                    type = it.type.convertToButtonType(),
                    confirmationBottomSheet = dailyPackConfirmBottomSheetApiModelMapper
                        .map(from = it.confirmationBottomSheet),
                )
            }
        }.orEmpty()
    }
}
