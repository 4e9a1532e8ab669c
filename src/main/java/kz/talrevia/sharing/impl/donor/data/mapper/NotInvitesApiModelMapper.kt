/*
 * Maps the not-invites API model to its domain model.
 */
package kz.talrevia.sharing.impl.donor.data.mapper

import kz.talrevia.sharing.impl.donor.data.model.NotInvitesApiModel
import kz.talrevia.sharing.impl.donor.domain.model.NotInvites
import kz.zalvafen.core.domain.formatter.Mapper

class NotInvitesApiModelMapper : Mapper<NotInvitesApiModel, NotInvites>() {

    /**
     * Получение UI модели [NotInvites] из данных [NotInvitesApiModel]
     */
    override fun map(from: NotInvitesApiModel): NotInvites {
        // A null title or subtitle becomes an empty string, so the domain model never receives
        // null for either.
        return NotInvites(
            title = from.title ?: "",
            subtitle = from.subtitle ?: "",
        )
    }
}
