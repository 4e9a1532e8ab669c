/*
 * Implements the external confirm contract by passing the call to the network data source, with no
 * mapping and no state.
 */
package kz.zalvafen.fmc.contact.phone.impl.data.repository

import kz.zalvafen.fmc.contact.phone.api.domain.repository.ExternalContactPhoneConfirmRepository
import kz.zalvafen.fmc.contact.phone.impl.data.source.remote.ContactPhoneNetworkDataSource

class DefaultContactPhoneConfirmRepository(
    private val contactPhoneNetworkDataSource: ContactPhoneNetworkDataSource
): ExternalContactPhoneConfirmRepository {

    /**
     * Returns nothing, so any failure reaches the caller only as an exception from the data
     * source.
     */
    override suspend fun confirmContact() {
        contactPhoneNetworkDataSource.confirmContact()
    }
}
