/*
 * Maps the telecom operator lookup response into a TelecomOperator. It renames the billing code to
 * code, the icon link to icon and the transfer type to type, and replaces nulls with empty text or
 * false.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.transfer.phone

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.TelecomOperatorWrapperApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.phone.TelecomOperator

class TelecomOperatorApiMapper : Mapper<TelecomOperatorWrapperApiModel, TelecomOperator>() {
    override fun map(from: TelecomOperatorWrapperApiModel): TelecomOperator {
        // A response without an operator gives a TelecomOperator built only from its default
        // values.
        val telecomOperator = from.telecomOperator ?: return TelecomOperator()
        return with(telecomOperator) {
            TelecomOperator(
                name = name.orEmpty(),
                code = billingCode.orEmpty(),
                icon = iconLink.orEmpty(),
                type = transferType.orEmpty(),
                isClientInternal = isClientInternal ?: false
            )
        }
    }
}
