/*
 * Wraps one calculated transfer together with a status code and message.
 */
package kz.zalvafen.mfs.finance.impl.data.model.transfer

import kz.zalvafen.mfs.finance.impl.data.model.TelecomOperatorWrapperApiModel

data class TransferCalculationResponse(
    val code: String,
    val message: String,
    val transfer: TransferCalculationResponseApiModel,
) {
    /**
     * Amount and fee are fractional here, unlike the integer amount sent in the calculation
     * request.
     */
    data class TransferCalculationResponseApiModel(
        val amount: Double,
        val fee: Double,
        val id: Int,
        val recipientPhoneNum: String,
        val recipientTelecomOperator: TelecomOperatorWrapperApiModel.TelecomOperatorApiModel
    )
}
