/*
 * Converts the API no-invites message into its domain form, replacing a null title or description
 * with an empty string so the result never carries nulls.
 */
package kz.zalvafen.fmc.sharing.impl.data.mapper.donor

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.impl.data.model.donor.NotInvitesApiModel
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.NotInvites

internal class NotInvitesApiModelMapper : Mapper<NotInvitesApiModel, NotInvites>() {

    override fun map(from: NotInvitesApiModel) = NotInvites(
        title = from.title.orEmpty(),
        description = from.description.orEmpty(),
    )
}
