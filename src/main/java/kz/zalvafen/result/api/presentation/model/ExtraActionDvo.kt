/*
 * Declares the common fields of an extra action, which ChevronDvo and SwitcherDvo implement and
 * parcel.
 */
package kz.zalvafen.result.api.presentation.model

import kz.zalvafen.core.domain.model.button.Button

interface ExtraActionDvo {
    val code: String
    val title: String
    val subtitle: String
    val action: String
    val actionType: Button.ActionType
    val iconUrl: String
}
