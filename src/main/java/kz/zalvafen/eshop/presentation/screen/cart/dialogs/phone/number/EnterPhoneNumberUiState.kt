/*
 * Holds the immutable state that the phone-number screen renders: the LCE state, the entered
 * number and its error, the conditions, the texts and the operator. The body properties derive
 * visibility flags and a title from purchaseType while the object is built, so every copy()
 * recomputes them from the new field values.
 */
package kz.zalvafen.eshop.presentation.screen.cart.dialogs.phone.number

import androidx.compose.runtime.Stable
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.domain.model.cart.PurchaseType

@Stable
data class EnterPhoneNumberUiState(
    val lceState: LCEState = LCEState.Content,
    val purchaseType: PurchaseType,
    val phoneNumber: String = String.empty,
    val phoneNumberError: ResourceText? = null,
    val conditionsTitle: String? = null,
    val conditions: ImmutableList<String> = immutableListOf(),
    val title: ResourceText? = null,
    val policy: ResourceText? = null,
    val operatorType: OperatorType = OperatorType.Tele2,
) {

    /**
     * Only the two scoring purchase types show the policy; every other type hides it.
     */
    val isPolicyVisible: Boolean = when (purchaseType) {
        PurchaseType.SCORING,
        PurchaseType.PREORDER_SCORING,
            -> true

        else -> false
    }

    /**
     * Only SALE and RENT show conditions, so no purchase type shows both conditions and the
     * policy.
     */
    val areConditionsVisible: Boolean = when (purchaseType) {
        PurchaseType.SALE,
        PurchaseType.RENT,
            -> true

        else -> false
    }

    /**
     * Scoring types get a formatted title with operatorType.name as its argument, Tele2 by
     * default; all other types get the fixed eshop_phone_validation_router_title string.
     */
    val scoringTitle: ResourceText.Res = when (purchaseType) {
        PurchaseType.SCORING,
        PurchaseType.PREORDER_SCORING,
            -> ResourceText.Res(
            R.string.eshop_enter_number,
            arrayOf(operatorType.name)
        )

        else -> ResourceText.Res(R.string.eshop_phone_validation_router_title)
    }
}
