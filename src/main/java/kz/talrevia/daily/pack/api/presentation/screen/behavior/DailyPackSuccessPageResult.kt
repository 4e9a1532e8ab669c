/*
 * Holds a success page result: an action string and its button action type.
 */
package kz.talrevia.daily.pack.api.presentation.screen.behavior

import kz.zalvafen.core.domain.model.button.Button

data class DailyPackSuccessPageResult(
    val action: String,
    val actionType: Button.ActionType,
)
