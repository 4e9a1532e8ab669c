/*
 * Converts an optional confirmation bottom sheet into its display model, picking out at most one
 * primary and one secondary button by their type.
 */
package kz.talrevia.daily.pack.impl.presentation.mapper

import kz.talrevia.core.domain.model.ButtonType
import kz.talrevia.daily.pack.api.domain.model.DailyPackConfirmationAction
import kz.talrevia.daily.pack.api.presentation.model.DailyPackBottomSheetDvo
import kz.talrevia.daily.pack.impl.domain.model.DailyPackConfirmationBottomSheet
import kz.zalvafen.core.domain.formatter.Mapper

internal class DailyPackBottomSheetDvoMapper :
    Mapper<DailyPackConfirmationBottomSheet?, DailyPackBottomSheetDvo?>() {

    override fun map(from: DailyPackConfirmationBottomSheet?): DailyPackBottomSheetDvo? {
        // A null sheet maps straight to null.
        return from?.let {
            // find takes the first button of each type, so any further button of the same type,
            // and any button of another type, is dropped.
            val primaryButton = it.buttons.find { button -> button.type == ButtonType.PRIMARY }
            val secondaryButton = it.buttons.find { button -> button.type == ButtonType.SECONDARY }

            DailyPackBottomSheetDvo(
                title = from.title,
                subtitle = from.subtitle,
                primaryButtonText = primaryButton?.title.orEmpty(),
                primaryButtonAction = primaryButton?.action ?: DailyPackConfirmationAction.UNKNOWN,
                secondaryButtonText = secondaryButton?.title.orEmpty(),
                secondaryButtonAction = secondaryButton?.action ?: DailyPackConfirmationAction.UNKNOWN,
            )
        }
    }
}
