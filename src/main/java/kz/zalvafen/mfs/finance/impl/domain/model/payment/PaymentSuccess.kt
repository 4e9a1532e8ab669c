/*
 * Immutable data model of a successful payment: the result screen with its buttons, a list of
 * extra actions, an optional bottom sheet of title-value fields, and whether the payment is
 * already in favorites.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.payment

import kz.zalvafen.core.domain.model.button.Button

data class PaymentSuccess(
    val existInFavorites: Boolean,
    val pageCode: String,
    val screen: Screen,
    val extraActions: List<ExtraAction>,
    val bottomSheet: BottomSheet?,
) {
    data class Screen(
        val title: String,
        val subtitle: String,
        val iconUrl: String,
        val buttons: List<Button>,
    )

    /**
     * Pairs a display Type with a Button.ActionType and the action string that goes with it.
     */
    data class ExtraAction(
        val code: String,
        val title: String,
        val subtitle: String,
        val iconUrl: String,
        val type: Type,
        val actionType: Button.ActionType,
        val action: String,
    ) {
        enum class Type {
            SWITCHER, CHEVRON, UNKNOWN
        }
    }

    /**
     * PaymentSuccess holds this as nullable, so null means there is no sheet.
     */
    data class BottomSheet(
        val title: String,
        val fields: List<Field>
    ) {
        data class Field(
            val title: String,
            val value: String,
            val iconUrl: String
        )
    }
}
