/*
 * Builds a LinkedNumbersAccount from one linked-number API record; only name gets a fallback, so a
 * null name becomes an empty string while bindId and msisdn pass through unchanged.
 */
package kz.talrevia.account.management.impl.data.mapper

import kz.talrevia.account.management.impl.data.model.LinkedNumbersAccountApiModel
import kz.talrevia.account.management.impl.domain.model.LinkedNumbersAccount
import kz.zalvafen.core.domain.formatter.Mapper

class LinkedNumbersAccountApiModelMapper :
    Mapper<LinkedNumbersAccountApiModel, LinkedNumbersAccount>() {

    override fun map(from: LinkedNumbersAccountApiModel): LinkedNumbersAccount {
        return LinkedNumbersAccount(
            bindId = from.bindId,
            name = from.name ?: "",
            msisdn = from.msisdn
        )
    }
}
