/*
 * Calculation reply carrying a code, a message and the nested transfer result.
 */
package kz.zalvafen.finance.data.model.transfer

import kz.zalvafen.finance.data.model.TelecomOperatorWrapperApiModel

data class TransferCalculationResponse(
    val code: String,
    val message: String,
    val transfer: TransferCalculationResponseApiModel
) {
    /**
     * Amount comes back as Double though TransferCalculationRequestApiModel sends an Int; the
     * operator uses TelecomOperatorWrapperApiModel's nested type.
     */
    data class TransferCalculationResponseApiModel(
        val amount: Double,
        val fee: Double,
        val id: Int,
        val recipientPhoneNum: String,
        val recipientTelecomOperator: TelecomOperatorWrapperApiModel.TelecomOperatorApiModel
    )
}
