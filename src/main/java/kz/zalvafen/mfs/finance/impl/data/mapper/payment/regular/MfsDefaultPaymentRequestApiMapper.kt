/*
 * Maps in the request direction, from the domain MfsDefaultPaymentForm to the API model sent for a
 * default payment. The service code is copied, and each entry of fieldsData becomes an
 * MfsInputFieldApiModel code/value pair in the same order.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.payment.regular

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.payment.regular.MfsDefaultPaymentFormApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsDefaultPaymentForm

internal class MfsDefaultPaymentRequestApiMapper :
    Mapper<MfsDefaultPaymentForm, MfsDefaultPaymentFormApiModel>() {

    override fun map(from: MfsDefaultPaymentForm): MfsDefaultPaymentFormApiModel {
        return MfsDefaultPaymentFormApiModel(
            serviceCode = from.serviceCode,
            inputFields = from.fieldsData.map {
                MfsDefaultPaymentFormApiModel.MfsInputFieldApiModel(
                    code = it.code,
                    value = it.value
                )
            }
        )
    }
}
