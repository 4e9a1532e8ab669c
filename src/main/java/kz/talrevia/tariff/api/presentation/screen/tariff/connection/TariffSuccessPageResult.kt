/*
 * Plain result, not Parcelable, pairing an action string with its Button.ActionType.
 */
package kz.talrevia.tariff.api.presentation.screen.tariff.connection

import kz.zalvafen.core.domain.model.button.Button

class TariffSuccessPageResult(
    val action: String,
    val actionType: Button.ActionType
)
