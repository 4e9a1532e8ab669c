/*
 * Builds domain Record values from a nullable list of record responses, skipping null entries.
 * Contacts are read once per call, even for a null list, and passed to copyNameFromContacts for
 * each record.
 */
package kz.zalvafen.calllogs.impl.data.mapper

import kz.zalvafen.calllogs.impl.data.model.RecordsApiModel
import kz.zalvafen.calllogs.impl.domain.model.Record
import kz.zalvafen.calllogs.impl.domain.repository.ContactsRepository
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.toZonedDateTime

class RecordsApiModelMapper(private val contactsRepository: ContactsRepository) :
        Mapper<List<RecordsApiModel.RecordApiModel?>?, List<Record>>() {

    override fun map(from: List<RecordsApiModel.RecordApiModel?>?): List<Record> {
        val contacts = contactsRepository.getContacts()
        return from?.mapNotNull { model ->
            model?.let {
                // An unparsable creation date leaves the record without a time
                val createAt = runCatching {
                    // The pattern expects six fraction digits and an offset.
                    it.createAt?.toZonedDateTime("yyyy-MM-dd'T'HH:mm:ss.SSSSSSX")
                }.getOrNull()
                // A missing id or transcribeId becomes -1, a missing duration 0, and a null input
                // list gives an empty result.
                Record(it.id ?: -1, createAt, it.durationInSec ?: 0,
                    it.interlocutor.orEmpty(), it.playUrl.orEmpty(), it.transcribeId ?: -1)
                        .copyNameFromContacts(contacts)
            }
        } ?: listOf()
    }

}
