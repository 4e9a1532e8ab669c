/*
 * Maps one recipient API model to its domain model. The donor mapper applies it to each recipient
 * in the response.
 */
package kz.talrevia.sharing.impl.donor.data.mapper

import kz.talrevia.sharing.impl.donor.data.model.RecipientApiModel
import kz.talrevia.sharing.impl.donor.domain.model.Recipient
import kz.zalvafen.core.domain.formatter.Mapper

class SharingRecipientsApiModelMapper : Mapper<RecipientApiModel, Recipient>() {

    /**
     * Получение UI модели [Recipient] из данных [RecipientApiModel]
     */
    override fun map(from: RecipientApiModel): Recipient {
        // A null msisdn or title becomes an empty string, the same fallback the invitation mapper
        // uses.
        return Recipient(
            msisdn = from.msisdn ?: "",
            title = from.title ?: "",
        )
    }
}
