/*
 * Converts a list of API account records into domain accounts one for one, in the same order, so
 * an empty input gives an empty list.
 */
package kz.talrevia.account.management.impl.attached.accounts.data.mapper

import kz.talrevia.account.management.api.attached.accounts.domain.model.AttachedAccount
import kz.talrevia.account.management.impl.attached.accounts.data.model.AttachedAccountApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class AttachedAccountApiModelMapper :
    Mapper<List<AttachedAccountApiModel>, List<AttachedAccount>>() {
    override fun map(from: List<AttachedAccountApiModel>): List<AttachedAccount> {
        // Missing numbers become 0 and missing strings become empty, so a record with every field
        // null still maps to an account with bindId 0, subscriberId 0 and empty msisdn, name and
        // caption.
        return from.map { data ->
            AttachedAccount(
                bindId = data.bindId ?: 0,
                msisdn = data.msisdn.orEmpty(),
                name = data.name.orEmpty(),
                caption = data.caption.orEmpty(),
                subscriberId = data.subscriberId ?: 0
            )
        }
    }
}
