/*
 * Sealed hierarchy of phone-transfer screen events; field edits are grouped under DataInput so a
 * handler can match all inputs with one branch.
 */
package kz.zalvafen.finance.presentation.transfer.phone

import kz.zalvafen.finance.presentation.model.transfer.phone.TransferDetailsUi

sealed class PhoneTransferAction {

    sealed class DataInput : PhoneTransferAction() {
        /**
         * Phone and sum are both nullable, so handlers must cover a missing value.
         */
        data class OnToPhoneInput(val phone: String?) : DataInput()
        data class OnMoneyInput(val sum: Int?) : DataInput()
    }

    data class OnLaunch(val details: TransferDetailsUi) : PhoneTransferAction()

    object OnTransferBtnClick : PhoneTransferAction()
}
