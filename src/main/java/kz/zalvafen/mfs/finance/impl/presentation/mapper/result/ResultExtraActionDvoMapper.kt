/*
 * Maps a payment-success ExtraAction to the result screen's ExtraActionDvo, choosing the concrete
 * class from the action's type. It does not extend Mapper, because its map also takes the switch
 * state.
 */
package kz.zalvafen.mfs.finance.impl.presentation.mapper.result

import kz.zalvafen.mfs.finance.impl.domain.model.payment.PaymentSuccess.ExtraAction
import kz.zalvafen.result.api.presentation.model.ChevronDvo
import kz.zalvafen.result.api.presentation.model.ExtraActionDvo
import kz.zalvafen.result.api.presentation.model.SwitcherDvo

class ResultExtraActionDvoMapper {

    /**
     * Callers get null for UNKNOWN and must handle it. The when has no else branch, so every new
     * Type value needs its own branch for this to compile.
     */
    fun map(from: ExtraAction, isChecked: Boolean): ExtraActionDvo? {
        return when (from.type) {
            ExtraAction.Type.SWITCHER -> {
                SwitcherDvo(
                    code = from.code,
                    title = from.title,
                    subtitle = from.subtitle,
                    action = from.action,
                    actionType = from.actionType,
                    iconUrl = from.iconUrl,
                    isChecked = isChecked
                )
            }

            // isChecked is not used for chevrons; only SwitcherDvo carries it.
            ExtraAction.Type.CHEVRON -> {
                ChevronDvo(
                    code = from.code,
                    title = from.title,
                    subtitle = from.subtitle,
                    action = from.action,
                    actionType = from.actionType,
                    iconUrl = from.iconUrl
                )
            }

            ExtraAction.Type.UNKNOWN -> null
        }
    }
}
