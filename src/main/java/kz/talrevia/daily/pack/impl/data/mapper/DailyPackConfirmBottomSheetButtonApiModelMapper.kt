/*
 * Maps API confirmation-sheet buttons to domain buttons, each with a DailyPackConfirmationAction.
 * It skips null entries, returns an empty list for null input, and takes the button type from
 * convertToButtonType.
 */
package kz.talrevia.daily.pack.impl.data.mapper

import kz.talrevia.core.api.ext.convertToButtonType
import kz.talrevia.daily.pack.api.domain.model.DailyPackConfirmationAction
import kz.talrevia.daily.pack.impl.data.model.DailyPackConfirmationBottomSheetApiModel
import kz.talrevia.daily.pack.impl.domain.model.DailyPackConfirmationBottomSheet
import kz.zalvafen.core.domain.formatter.Mapper

class DailyPackConfirmBottomSheetButtonApiModelMapper : Mapper<
        List<DailyPackConfirmationBottomSheetApiModel.Button?>?,
        List<DailyPackConfirmationBottomSheet.Button>?
        >() {

    override fun map(
        from: List<DailyPackConfirmationBottomSheetApiModel.Button?>?,
    ): List<DailyPackConfirmationBottomSheet.Button> {
        return from?.mapNotNull {
            it?.let {
                DailyPackConfirmationBottomSheet.Button(
                    title = it.title.orEmpty(),
                    action = it.action
                        ?.let { value ->
                            runCatching {
                                // Unlike ButtonApiModelMapper, this code does not upper-case the
                                // value, so the lookup is case-sensitive and a lower-case string
                                // finds no upper-case constant. Failed lookups and null actions
                                // become UNKNOWN.
                                DailyPackConfirmationAction.valueOf(value)
                            }
                                .getOrNull()
                        }
                        ?: DailyPackConfirmationAction.UNKNOWN,
                    type = it.type.convertToButtonType(),
                )
            }
        }.orEmpty()
    }
}
