/*
 * Builds a ManagedNumber from one managed-number API record, copying bindId and msisdn as they are
 * and replacing a null name with an empty string.
 */
package kz.talrevia.account.management.impl.data.mapper

import kz.talrevia.account.management.impl.data.model.ManagedNumbersAccountApiModel
import kz.talrevia.account.management.impl.domain.model.ManagedNumber
import kz.zalvafen.core.domain.formatter.Mapper

class ManagedNumbersAccountApiModelMapper :
    Mapper<ManagedNumbersAccountApiModel, ManagedNumber>() {

    override fun map(from: ManagedNumbersAccountApiModel): ManagedNumber {
        return ManagedNumber(
            bindId = from.bindId,
            name = from.name ?: "",
            msisdn = from.msisdn
        )
    }
}
