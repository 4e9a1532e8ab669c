/*
 * Builds the bottom bar from the domain button list, keeping the list's order, copying each
 * button's title, action and confirmation sheet, and converting its type with
 * convertToMainButtonType.
 */
package kz.talrevia.daily.pack.impl.presentation.mapper

import kz.talrevia.core.ui.utils.ext.convertToMainButtonType
import kz.talrevia.daily.pack.impl.domain.model.DailyPackInfo
import kz.talrevia.daily.pack.impl.presentation.model.BottomBarDvo
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.ui.compose.list.immutableListOf

internal class BottomBarDvoMapper() :
    Mapper<List<DailyPackInfo.Button>, BottomBarDvo?>() {

    override fun map(from: List<DailyPackInfo.Button>): BottomBarDvo? {
        // An empty list yields null instead of a bar with no buttons, so callers must handle the
        // null.
        return if (from.isNotEmpty()) {
            BottomBarDvo(buttons = immutableListOf(from.map { button ->
                BottomBarDvo.Button(
                    title = button.title,
                    action = button.action,
                    confirmationBottomSheet = button.confirmationBottomSheet,
                    type = button.type.convertToMainButtonType()
                )
            }))
        } else {
            null
        }
    }
}
