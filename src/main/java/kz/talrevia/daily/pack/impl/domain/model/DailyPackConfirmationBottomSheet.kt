/*
 * Holds a confirmation bottom sheet's title, subtitle and buttons, each button pairing a label
 * with its DailyPackConfirmationAction and ButtonType.
 */
package kz.talrevia.daily.pack.impl.domain.model

import kz.talrevia.core.domain.model.ButtonType
import kz.talrevia.daily.pack.api.domain.model.DailyPackConfirmationAction

data class DailyPackConfirmationBottomSheet(
    val title: String,
    val subtitle: String,
    val buttons: List<Button>
) {
    data class Button(
        val title: String,
        val action: DailyPackConfirmationAction,
        val type: ButtonType
    )
}
