/*
 * A contract for the contact list and for a stop list of numbers that can be fetched, extended or
 * trimmed.
 */
package kz.zalvafen.calllogs.impl.domain.repository

import kz.zalvafen.calllogs.impl.domain.model.Contact

interface ContactsRepository {
    suspend fun getStopListNumbers(resetCache: Boolean = false) : List<String>
    fun getContacts(): List<Contact>
    suspend fun saveContacts(contacts: List<Contact>)
    suspend fun addToStopList(number: String) : String
    suspend fun removeFromStopList(number: String) : String
}
