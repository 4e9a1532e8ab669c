/*
 * Turns each Gson-parsed attached-account record into an AttachedAccount, one for one and in the
 * same order; missing ids become 0L and missing text fields become empty strings.
 */
package kz.talrevia.account.management.impl.data.mapper

import kz.talrevia.account.management.impl.data.model.AttachedAccountApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.multi.user.AttachedAccount

internal class AttachedAccountApiModelMapper : Mapper<List<AttachedAccountApiModel>, List<AttachedAccount>>() {
    override fun map(from: List<AttachedAccountApiModel>): List<AttachedAccount> {
        return from.map {
            // A null bindId and a real bindId of 0 both map to 0L, so the two cases cannot be told
            // apart afterwards.
            AttachedAccount(
                bindId = it.bindId ?: 0L,
                msisdn = it.msisdn ?: "",
                name = it.name ?: "",
                caption = it.caption ?: "",
                subscriberId = it.subscriberId ?: 0L
            )
        }
    }
}
