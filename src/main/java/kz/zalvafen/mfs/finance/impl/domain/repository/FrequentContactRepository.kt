/*
 * Declares suspending list, save and delete of frequent contacts. Deletion takes the whole contact
 * object, not an id.
 */
package kz.zalvafen.mfs.finance.impl.domain.repository

import kz.zalvafen.mfs.finance.impl.domain.model.transfer.phone.FrequentContact

interface FrequentContactRepository {

    suspend fun getSavedContacts(): List<FrequentContact>
    suspend fun saveContact(contact: FrequentContact)
    suspend fun deleteContact(contact: FrequentContact)
}
