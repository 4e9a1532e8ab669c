/*
 * Builds the fee request body from a phone transfer form. The entered sum, the recipient phone and
 * the transfer type go unchanged into the request's amount, recipient number and type fields.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.transfer.phone

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.fee.FeeRequestApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.phone.TransferForm

class FeeRequestMapper : Mapper<TransferForm, FeeRequestApiModel>() {
    override fun map(from: TransferForm): FeeRequestApiModel {
        return with(from) {
            FeeRequestApiModel(
                amount = sum,
                recipientPhoneNum = toPhone,
                type = transferType
            )
        }
    }

}
