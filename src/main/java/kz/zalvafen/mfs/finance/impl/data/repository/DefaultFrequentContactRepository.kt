/*
 * Keeps one list of at most four frequent contacts with the newest first. It reads the list from
 * the local data source and writes it back in full on the injected IO context. A contact counts as
 * already saved when its phone matches a stored one.
 */
package kz.zalvafen.mfs.finance.impl.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kz.zalvafen.mfs.finance.impl.data.local.FrequentContactLocalDataSource
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.phone.FrequentContact
import kz.zalvafen.mfs.finance.impl.domain.repository.FrequentContactRepository
import kotlin.coroutines.CoroutineContext

private const val MAX_FREQUENT_CONTACTS = 4

internal class DefaultFrequentContactRepository(
    private val ioDispatcher: CoroutineContext = Dispatchers.IO,
    private val dataSource: FrequentContactLocalDataSource,
) : FrequentContactRepository {

    override suspend fun saveContact(contact: FrequentContact) = withContext(ioDispatcher) {
        val contacts = dataSource.getFrequentContacts().toMutableList()

        // Only the phone is compared, so a contact whose other fields differ is neither added nor
        // updated.
        if (contact.phone in contacts.map { it.phone }) return@withContext

        // A full list loses its last (oldest) entry before insertion. For example, [p,q,r,s] plus
        // t becomes [t,p,q,r].
        if (contacts.size == MAX_FREQUENT_CONTACTS) {
            contacts.removeAt(contacts.lastIndex)
        }

        contacts.add(0, contact)

        dataSource.saveFavContacts(contacts)
    }

    override suspend fun getSavedContacts(): List<FrequentContact> = withContext(ioDispatcher) {
        dataSource.getFrequentContacts()
    }

    override suspend fun deleteContact(contact: FrequentContact) = withContext(ioDispatcher) {
        val contacts = dataSource.getFrequentContacts().toMutableList()
        // Removal relies on FrequentContact equality rather than the phone-only check in
        // saveContact, and a list with no match is written back unchanged.
        contacts.remove(contact)

        dataSource.saveFavContacts(contacts)
    }
}
