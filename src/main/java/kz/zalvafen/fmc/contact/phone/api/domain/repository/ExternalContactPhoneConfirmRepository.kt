/*
 * Domain contract for confirming a contact as a suspending operation.
 */
package kz.zalvafen.fmc.contact.phone.api.domain.repository

interface ExternalContactPhoneConfirmRepository {
    suspend fun confirmContact()
}
