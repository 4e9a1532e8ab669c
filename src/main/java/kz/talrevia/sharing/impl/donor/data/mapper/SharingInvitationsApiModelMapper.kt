/*
 * Maps one invitation API model to its domain model. The donor mapper applies it to each
 * invitation in the response.
 */
package kz.talrevia.sharing.impl.donor.data.mapper

import kz.talrevia.sharing.impl.donor.data.model.InvitationApiModel
import kz.talrevia.sharing.impl.donor.domain.model.Invitation
import kz.zalvafen.core.domain.formatter.Mapper

class SharingInvitationsApiModelMapper : Mapper<InvitationApiModel, Invitation>() {

    /**
     * Получение UI модели [Invitation] из данных [InvitationApiModel]
     */
    override fun map(from: InvitationApiModel): Invitation {
        // A null msisdn or title becomes an empty string, so callers need no null checks on either
        // field.
        return Invitation(
            msisdn = from.msisdn ?: "",
            title = from.title ?: "",
        )
    }
}
