/*
 * User intents from the phone selection screen: choosing one connected phone, or pressing cancel.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.phone

import kz.zalvafen.mfs.finance.impl.presentation.model.refill.ConnectedPhoneDvo

sealed interface SelectPhoneAction {

    data class OnPhoneSelected(
        val phone: ConnectedPhoneDvo,
    ) : SelectPhoneAction

    data object OnCancelBtnClicked : SelectPhoneAction

}
